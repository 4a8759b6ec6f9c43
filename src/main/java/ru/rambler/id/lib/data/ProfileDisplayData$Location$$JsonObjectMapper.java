/*
 * Maps ProfileDisplayData.Location to and from a JSON object with one string field, city. Other
 * keys are read past and ignored, and serialize leaves city out when it is null.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Mapper for ProfileDisplayData.Location.
 */
public final class ProfileDisplayData$Location$$JsonObjectMapper extends JsonMapper<ProfileDisplayData.Location> {

	@Override
	public ProfileDisplayData.Location parse(JsonParser jsonParser) throws IOException {
		ProfileDisplayData.Location instance = new ProfileDisplayData.Location();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			// Non-object values, JSON null included, give a null Location rather than an empty
			// one.
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// Passes over an object or array under any key other than city, so the loop stays on
			// field names.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(ProfileDisplayData.Location instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("city".equals(fieldName)) {
			// With a null default, a string or scalar value gives its text, while JSON null,
			// objects and arrays give null.
			instance.city = jsonParser.getValueAsString((String) null);
		}
	}

	@Override
	public void serialize(ProfileDisplayData.Location object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.city != null) {
			jsonGenerator.writeStringField("city", object.city);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
