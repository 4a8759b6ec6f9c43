/*
 * Converts the profile names object between JSON and ProfileNamesData, matching the keys
 * firstname, lastname, login and birthday to its fields. parse accepts the keys in any order and
 * ignores unknown ones. serialize writes the four fields in a fixed order and leaves out any that
 * are null.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Mapper for ProfileNamesData.
 */
public final class ProfileNamesData$$JsonObjectMapper extends JsonMapper<ProfileNamesData> {

	@Override
	public ProfileNamesData parse(JsonParser jsonParser) throws IOException {
		ProfileNamesData instance = new ProfileNamesData();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// A top-level value that is not an object returns null after its content is skipped.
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
	public void parseField(ProfileNamesData instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("firstname".equals(fieldName)) {
			instance.firstName = jsonParser.getValueAsString((String) null);
		} else if ("lastname".equals(fieldName)) {
			instance.lastName = jsonParser.getValueAsString((String) null);
		} else if ("login".equals(fieldName)) {
			instance.login = jsonParser.getValueAsString((String) null);
		} else if ("birthday".equals(fieldName)) {
			// The "birthday" key lands in birthDate as raw text; no date parsing happens here.
			instance.birthDate = jsonParser.getValueAsString((String) null);
		}
	}

	@Override
	public void serialize(ProfileNamesData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		// With writeStartAndEnd false, only the fields are written, so a caller can place them
		// inside an object it has already opened.
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.firstName != null) {
			jsonGenerator.writeStringField("firstname", object.firstName);
		}
		if (object.lastName != null) {
			jsonGenerator.writeStringField("lastname", object.lastName);
		}
		if (object.login != null) {
			jsonGenerator.writeStringField("login", object.login);
		}
		if (object.birthDate != null) {
			jsonGenerator.writeStringField("birthday", object.birthDate);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
