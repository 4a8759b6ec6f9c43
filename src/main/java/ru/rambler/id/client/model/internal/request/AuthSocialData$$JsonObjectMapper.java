/*
 * Converts AuthSocialData to and from JSON, mapping "code", "provider", "redirect_uri" and "nonce"
 * to its fields and passing other names to the ApiRequestData mapper. Serialization writes nonce,
 * provider, redirect_uri and code, each only when non-null, then lets the base mapper add the pass
 * fields inside the same object. Parsing gives null for non-object input and skips nested values
 * it does not read.
 */
package ru.rambler.id.client.model.internal.request;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class AuthSocialData$$JsonObjectMapper extends JsonMapper<AuthSocialData> {
  /**
   * Base-class mapper, looked up once, that handles the inherited pass fields in both directions.
   */
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public AuthSocialData parse(JsonParser jsonParser) throws IOException {
    AuthSocialData instance = new AuthSocialData();
    // A fresh parser has no current token yet, so it is advanced once.
    if (jsonParser.getCurrentToken() == null) {jsonParser.nextToken();}
    // A non-object input is skipped whole and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips nested values that parseField left unread, keeping the loop on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AuthSocialData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("nonce".equals(fieldName)) {
      instance.nonce = jsonParser.getValueAsString((String) null);
    } else if ("provider".equals(fieldName)) {
      instance.provider = jsonParser.getValueAsString((String) null);
    } else if ("redirect_uri".equals(fieldName)) {
      // The JSON key is snake_case while the field is redirectUri, so the two names must be kept
      // in step here and in serialize.
      instance.redirectUri = jsonParser.getValueAsString((String) null);
    } else if ("code".equals(fieldName)) {
      instance.code = jsonParser.getValueAsString((String) null);
    } else {
      // Any other name goes to the base, which keeps passId and passValue and drops the rest.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AuthSocialData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // A null nonce, as left by the three-argument constructor, means no "nonce" key is sent.
    if (object.nonce != null) {
      jsonGenerator.writeStringField("nonce", object.nonce);
    }
    if (object.provider != null) {
      jsonGenerator.writeStringField("provider", object.provider);
    }
    if (object.redirectUri != null) {
      jsonGenerator.writeStringField("redirect_uri", object.redirectUri);
    }
    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }
    // False keeps the base fields inside this object instead of opening a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
