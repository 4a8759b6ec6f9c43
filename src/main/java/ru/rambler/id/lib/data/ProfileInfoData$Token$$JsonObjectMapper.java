/*
 * Maps a token object, whose only field is the string "value", to and from JSON. Unknown keys are
 * skipped during parsing, and a null value is left out when writing.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Mapper for ProfileInfoData.Token.
 */
public final class ProfileInfoData$Token$$JsonObjectMapper extends JsonMapper<ProfileInfoData.Token> {

	@Override
	public ProfileInfoData.Token parse(JsonParser jsonParser) throws IOException {
		ProfileInfoData.Token instance = new ProfileInfoData.Token();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		// Each pass reads one key, moves to its value, fills the field if the key is "value", then
		// skips any nested content.
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(ProfileInfoData.Token instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("value".equals(fieldName)) {
			instance.value = jsonParser.getValueAsString((String) null);
		}
	}

	@Override
	public void serialize(ProfileInfoData.Token object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// With value null and braces requested, the output is {}.
		if (object.value != null) {
			jsonGenerator.writeStringField("value", object.value);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
