/*
 * Converts FullProfileData to and from JSON by combining three nested object mappers, for display,
 * info and profile, with a type converter for the "__type" key. parse accepts keys in any order,
 * and parseField routes each nested object to its mapper, which consumes it. serialize writes each
 * nested object that is present under its key, then hands the account type to the converter.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import ru.rambler.id.lib.converter.ExternalTypeConverter;

public final class FullProfileData$$JsonObjectMapper extends JsonMapper<FullProfileData> {
	private static final JsonMapper<ProfileNamesData> RU_RAMBLER_ID_LIB_DATA_PROFILENAMESDATA__JSONOBJECTMAPPER = LoganSquare
		.mapperFor(ProfileNamesData.class);
	private static final JsonMapper<ProfileInfoData> RU_RAMBLER_ID_LIB_DATA_PROFILEINFODATA__JSONOBJECTMAPPER = LoganSquare
		.mapperFor(ProfileInfoData.class);
	private static final JsonMapper<ProfileDisplayData> RU_RAMBLER_ID_LIB_DATA_PROFILEDISPLAYDATA__JSONOBJECTMAPPER = LoganSquare
		.mapperFor(ProfileDisplayData.class);
	/**
	 * One converter instance is created for the mapper class and reused both to read and to write
	 * the "__type" value.
	 */
	protected static final ExternalTypeConverter RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_PROFILETYPECONVERTER = new ExternalTypeConverter();

	@Override
	public FullProfileData parse(JsonParser jsonParser) throws IOException {
		FullProfileData instance = new FullProfileData();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
			while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
				String fieldName = jsonParser.getCurrentName();
				// Moving past the key puts the parser on the value's first token, which is where
				// parseField and the nested mappers expect to start.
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
	public void parseField(FullProfileData instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("display".equals(fieldName)) {
			// A "display" value that is not an object leaves displayData null, because the
			// ProfileDisplayData mapper returns null for it.
			instance.displayData = RU_RAMBLER_ID_LIB_DATA_PROFILEDISPLAYDATA__JSONOBJECTMAPPER.parse(jsonParser);
		} else if ("info".equals(fieldName)) {
			instance.infoData = RU_RAMBLER_ID_LIB_DATA_PROFILEINFODATA__JSONOBJECTMAPPER.parse(jsonParser);
		} else if ("profile".equals(fieldName)) {
			instance.profileNames = RU_RAMBLER_ID_LIB_DATA_PROFILENAMESDATA__JSONOBJECTMAPPER.parse(jsonParser);
		} else if ("__type".equals(fieldName)) {
			instance.type = RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_PROFILETYPECONVERTER.parse(jsonParser);
		}
	}

	@Override
	public void serialize(FullProfileData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.displayData != null) {
			jsonGenerator.writeFieldName("display");
			RU_RAMBLER_ID_LIB_DATA_PROFILEDISPLAYDATA__JSONOBJECTMAPPER.serialize(object.displayData, jsonGenerator, true);
		}
		if (object.infoData != null) {
			jsonGenerator.writeFieldName("info");
			RU_RAMBLER_ID_LIB_DATA_PROFILEINFODATA__JSONOBJECTMAPPER.serialize(object.infoData, jsonGenerator, true);
		}
		if (object.profileNames != null) {
			jsonGenerator.writeFieldName("profile");
			RU_RAMBLER_ID_LIB_DATA_PROFILENAMESDATA__JSONOBJECTMAPPER.serialize(object.profileNames, jsonGenerator, true);
		}
		// The converter gets the key name and writes the field itself. There is no null check
		// here, so what happens for a null type is left to the converter.
		RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_PROFILETYPECONVERTER.serialize(object.type, "__type", true, jsonGenerator);
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}

}
