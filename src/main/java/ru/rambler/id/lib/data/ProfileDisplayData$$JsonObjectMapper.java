/*
 * Converts ProfileDisplayData to and from JSON, pairing plain string fields with two nested
 * objects. The avatar is handled by the mapper LoganSquare supplies for AvatarData, and the
 * location by the Location mapper. Both nested mappers are fetched once into static fields, and
 * parseField uses them when reading and serialize when writing, passing the parser or generator
 * where it stands.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ProfileDisplayData$$JsonObjectMapper extends JsonMapper<ProfileDisplayData> {
	private static final JsonMapper<AvatarData> RU_RAMBLER_ID_LIB_DATA_AVATARDATA__JSONOBJECTMAPPER = LoganSquare
		.mapperFor(AvatarData.class);
	/**
	 * Location is an annotated nested class, so LoganSquare supplies its mapper the same way it
	 * does for top-level types.
	 */
	private static final JsonMapper<ProfileDisplayData.Location> LOCATION_MAPPER = LoganSquare.mapperFor(ProfileDisplayData.Location.class);

	@Override
	public ProfileDisplayData parse(JsonParser jsonParser) throws IOException {
		ProfileDisplayData instance = new ProfileDisplayData();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
			while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
				String fieldName = jsonParser.getCurrentName();
				jsonParser.nextToken();
				parseField(instance, fieldName, jsonParser);
				// Skips the value of a key that parseField ignores when that value is an object or
				// array, so the loop keeps landing on key tokens.
				jsonParser.skipChildren();
			}
		} else {
			jsonParser.skipChildren();
			instance = null;
		}
		return instance;
	}

	@Override
	public void parseField(ProfileDisplayData instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("avatar".equals(fieldName)) {
			instance.avatarData = RU_RAMBLER_ID_LIB_DATA_AVATARDATA__JSONOBJECTMAPPER.parse(jsonParser);
		} else if ("display_name".equals(fieldName)) {
			instance.displayName = jsonParser.getValueAsString((String) null);
		} else if ("short_name".equals(fieldName)) {
			instance.shortName = jsonParser.getValueAsString((String) null);
		} else if ("patronymic".equals(fieldName)) {
			instance.patronymic = jsonParser.getValueAsString((String) null);
		} else if ("location".equals(fieldName)) {
			instance.location = LOCATION_MAPPER.parse(jsonParser);
		}
	}

	@Override
	public void serialize(ProfileDisplayData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.avatarData != null) {
			jsonGenerator.writeFieldName("avatar");
			RU_RAMBLER_ID_LIB_DATA_AVATARDATA__JSONOBJECTMAPPER.serialize(object.avatarData, jsonGenerator, true);
		}
		// Missing strings are left out, not written as null, so the output only has keys for
		// values that are set.
		if (object.displayName != null) {
			jsonGenerator.writeStringField("display_name", object.displayName);
		}
		if (object.shortName != null) {
			jsonGenerator.writeStringField("short_name", object.shortName);
		}
		if (object.patronymic != null) {
			jsonGenerator.writeStringField("patronymic", object.patronymic);
		}
		if (object.location != null) {
			jsonGenerator.writeFieldName("location");
			// The true flag makes the Location mapper write the braces around city, since only the
			// key name comes before it here.
			LOCATION_MAPPER.serialize(object.location, jsonGenerator, true);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}

}
