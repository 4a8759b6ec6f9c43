/*
 * Maps the session object to and from JSON; its only known key, "token", is a nested object that
 * the Token mapper parses and writes. On parse, the nested mapper consumes the whole token object.
 * On serialize, the field name is written first and the nested mapper adds its own braces.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Mapper for ProfileInfoData.Session.
 */
public final class ProfileInfoData$Session$$JsonObjectMapper extends JsonMapper<ProfileInfoData.Session> {
	/**
	 * Looked up once from LoganSquare's registry when the class loads, and shared by parseField
	 * and serialize.
	 */
	private static final JsonMapper<ProfileInfoData.Token> PROFILEINFODATA_TOKEN_MAPPER = LoganSquare.mapperFor(ProfileInfoData.Token.class);

	@Override
	public ProfileInfoData.Session parse(JsonParser jsonParser) throws IOException {
		ProfileInfoData.Session instance = new ProfileInfoData.Session();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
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
	public void parseField(ProfileInfoData.Session instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("token".equals(fieldName)) {
			// A "token" value that is not an object makes the nested parse return null, so the
			// field stays null.
			instance.token = PROFILEINFODATA_TOKEN_MAPPER.parse(jsonParser);
		}
	}

	@Override
	public void serialize(ProfileInfoData.Session object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.token != null) {
			jsonGenerator.writeFieldName("token");
			// true makes the nested mapper write the braces, since writing the field name alone
			// opened no object.
			PROFILEINFODATA_TOKEN_MAPPER.serialize(object.token, jsonGenerator, true);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
