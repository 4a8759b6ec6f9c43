/*
 * Maps the domain-info object to and from JSON. Only its "domain" string is read and other keys
 * are skipped. serialize leaves the field out when it is null, so a null domain writes {} when
 * braces are requested.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Mapper for ProfileInfoData.DomainInfo.
 */
public final class ProfileInfoData$DomainInfo$$JsonObjectMapper extends JsonMapper<ProfileInfoData.DomainInfo> {

	@Override
	public ProfileInfoData.DomainInfo parse(JsonParser jsonParser) throws IOException {
		ProfileInfoData.DomainInfo instance = new ProfileInfoData.DomainInfo();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Input that does not start an object, such as a JSON null, gives back null rather than an
		// empty DomainInfo.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(ProfileInfoData.DomainInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("domain".equals(fieldName)) {
			// getValueAsString with a null default gives null for a JSON null and for values that
			// are not scalars, while numbers and booleans come back as their text.
			instance.domain = jsonParser.getValueAsString((String) null);
		}
	}

	@Override
	public void serialize(ProfileInfoData.DomainInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.domain != null) {
			jsonGenerator.writeStringField("domain", object.domain);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
