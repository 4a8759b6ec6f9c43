/*
 * Reads and writes a profile's contacts object as JSON, with gender going through a shared
 * RequestTypeConverter and phone as a plain string. parse walks the object's keys and hands each
 * value to parseField, which fills only the keys it knows. serialize writes back only the non-null
 * fields, wrapped in braces when asked.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import ru.rambler.id.lib.converter.RequestTypeConverter;

/**
 * Mapper for ProfileInfoData.Contacts; gender goes through RequestTypeConverter.
 */
public final class ProfileInfoData$Contacts$$JsonObjectMapper extends JsonMapper<ProfileInfoData.Contacts> {
	/**
	 * One converter instance, held statically, serves both parsing and writing the gender field.
	 */
	private static final RequestTypeConverter GENDER_CONVERTER = new RequestTypeConverter();

	@Override
	public ProfileInfoData.Contacts parse(JsonParser jsonParser) throws IOException {
		ProfileInfoData.Contacts instance = new ProfileInfoData.Contacts();
		// A fresh parser has no current token yet, so it is advanced once to reach the opening
		// brace.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Anything other than an object, such as a JSON null or an array, has its whole value
		// skipped and yields null instead of an empty Contacts.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// After parseField, skipChildren steps over a nested object or array under an unknown
			// key, so the loop resumes at the next key.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(ProfileInfoData.Contacts instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("gender".equals(fieldName)) {
			instance.gender = GENDER_CONVERTER.parse(jsonParser);
		} else if ("phone".equals(fieldName)) {
			instance.phone = jsonParser.getValueAsString((String) null);
		}
	}

	@Override
	public void serialize(ProfileInfoData.Contacts object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.gender != null) {
			GENDER_CONVERTER.serialize(object.gender, "gender", true, jsonGenerator);
		}
		if (object.phone != null) {
			jsonGenerator.writeStringField("phone", object.phone);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
