/*
 * Converts the properties object of an external profile to and from JSON; all five of its fields
 * are strings. parse is called directly and also from ExternalProfileData's mapper, which passes
 * the parser already positioned on the nested START_OBJECT. In that case the opening null-token
 * step does nothing.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ExternalProfileData$Property$$JsonObjectMapper extends JsonMapper<ExternalProfileData.Property> {

	@Override
	public ExternalProfileData.Property parse(JsonParser jsonParser) throws IOException {
		ExternalProfileData.Property instance = new ExternalProfileData.Property();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
			while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
				String fieldName = jsonParser.getCurrentName();
				jsonParser.nextToken();
				parseField(instance, fieldName, jsonParser);
				jsonParser.skipChildren();
			}
		} else {
			jsonParser.skipChildren();
			// A value that is not an object yields null, which the parent mapper then stores as a
			// null properties field.
			instance = null;
		}
		return instance;
	}

	@Override
	public void parseField(ExternalProfileData.Property instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("oauth_avatar".equals(fieldName)) {
			instance.oauthAvatar = jsonParser.getValueAsString((String) null);
		} else if ("oauth_email".equals(fieldName)) {
			instance.oauthEmail = jsonParser.getValueAsString((String) null);
		} else if ("firstname".equals(fieldName)) {
			instance.firstname = jsonParser.getValueAsString((String) null);
		} else if ("lastname".equals(fieldName)) {
			instance.lastname = jsonParser.getValueAsString((String) null);
		} else if ("oauth_phone".equals(fieldName)) {
			// Keys are matched exactly and case-sensitively. Any other key is ignored here, and if
			// its value is an object or array, skipChildren in parse skips it.
			instance.oauth_phone = jsonParser.getValueAsString((String) null);
		}
	}

	@Override
	public void serialize(ExternalProfileData.Property object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// Null fields are left out entirely rather than written as JSON null, so a missing key and
		// a null value read back the same way.
		if (object.oauthAvatar != null) {
			jsonGenerator.writeStringField("oauth_avatar", object.oauthAvatar);
		}
		if (object.oauthEmail != null) {
			jsonGenerator.writeStringField("oauth_email", object.oauthEmail);
		}
		if (object.firstname != null) {
			jsonGenerator.writeStringField("firstname", object.firstname);
		}
		if (object.lastname != null) {
			jsonGenerator.writeStringField("lastname", object.lastname);
		}
		if (object.oauth_phone != null) {
			jsonGenerator.writeStringField("oauth_phone", object.oauth_phone);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}

}
