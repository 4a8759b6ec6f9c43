/*
 * Converts AuthSocialDataNative to and from JSON, mapping "access_token" and "provider" to its
 * fields and sending other names to the ApiRequestData mapper. Output writes access_token, then
 * provider, each only when non-null, then the inherited pass fields inside the same object.
 * Non-object input parses to null, and nested values that are not read are skipped.
 */
package ru.rambler.id.client.model.internal.request;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class AuthSocialDataNative$$JsonObjectMapper extends JsonMapper<AuthSocialDataNative> {
  /**
   * Base-class mapper, looked up once, that handles the inherited fields.
   */
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public AuthSocialDataNative parse(JsonParser jsonParser) throws IOException {
    AuthSocialDataNative instance = new AuthSocialDataNative();
    // A fresh parser has no current token yet, so it is advanced once.
    if (jsonParser.getCurrentToken() == null) {jsonParser.nextToken();}
    // A non-object input is skipped and yields null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips unread nested values, so the next loop step lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AuthSocialDataNative instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("access_token".equals(fieldName)) {
      // The snake_case key maps to accessToken; a JSON null leaves the field null.
      instance.accessToken = jsonParser.getValueAsString((String) null);
    } else if ("provider".equals(fieldName)) {
      instance.provider = jsonParser.getValueAsString((String) null);
    } else {
      // Other names go to the base mapper, which sets only the pass fields.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AuthSocialDataNative object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.accessToken != null) {
      jsonGenerator.writeStringField("access_token", object.accessToken);
    }
    if (object.provider != null) {
      jsonGenerator.writeStringField("provider", object.provider);
    }
    // False so the base writes into this open object rather than starting a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
