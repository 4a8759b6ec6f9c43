/*
 * Converts ExternalProfileData to and from JSON and delegates the nested "properties" object to
 * the mapper LoganSquare supplies for ExternalProfileData.Property. parseField fills provider
 * directly and hands the parser, positioned on the nested object, to the Property mapper.
 * serialize writes the key name and lets that same mapper write the nested object.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ExternalProfileData$$JsonObjectMapper extends JsonMapper<ExternalProfileData> {
	/**
	 * Looked up once when the class loads and shared by every parse and serialize call.
	 */
	private static final JsonMapper<ExternalProfileData.Property> RU_RAMBLER_ID_LIB_DATA_EXTERNALPROFILEDATA_PROPERTY__JSONOBJECTMAPPER = LoganSquare
		.mapperFor(ExternalProfileData.Property.class);

	@Override
	public ExternalProfileData parse(JsonParser jsonParser) throws IOException {
		ExternalProfileData instance = new ExternalProfileData();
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
			instance = null;
		}
		return instance;
	}

	@Override
	public void parseField(ExternalProfileData instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("properties".equals(fieldName)) {
			// The Property mapper consumes the whole nested object and leaves the parser on its
			// END_OBJECT; a value that is not an object makes it return null.
			instance.properties = RU_RAMBLER_ID_LIB_DATA_EXTERNALPROFILEDATA_PROPERTY__JSONOBJECTMAPPER.parse(jsonParser);
		} else if ("provider".equals(fieldName)) {
			instance.provider = jsonParser.getValueAsString((String) null);
		}
	}

	@Override
	public void serialize(ExternalProfileData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.properties != null) {
			jsonGenerator.writeFieldName("properties");
			// true makes the nested mapper write its own braces, since only the key name was
			// written here.
			RU_RAMBLER_ID_LIB_DATA_EXTERNALPROFILEDATA_PROPERTY__JSONOBJECTMAPPER.serialize(object.properties, jsonGenerator, true);
		}
		if (object.provider != null) {
			jsonGenerator.writeStringField("provider", object.provider);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}

}
