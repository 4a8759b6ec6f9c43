/*
 * Serializes ExternalEmailLoginData for JSON exchange: provider, account_id and password strings,
 * a nullable Integer create_web_token, and a long expire. Inherited fields are handled by the
 * ApiRequestData mapper. parse walks one object through parseField, which routes unknown keys to
 * the parent. serialize omits null strings and a null create_web_token, but always writes expire.
 * A JSON null for create_web_token is kept as null, whereas a missing key leaves the default 0 in
 * place.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ExternalEmailLoginData$$JsonObjectMapper extends JsonMapper<ExternalEmailLoginData> {
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public ExternalEmailLoginData parse(JsonParser jsonParser) throws IOException {
    ExternalEmailLoginData instance = new ExternalEmailLoginData();
    // Moves onto the first token when the parser has not been read yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Any top-level value other than an object returns null after being skipped.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips whatever nested value parseField left unread, so the next token read is a field name
      // or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ExternalEmailLoginData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("account_id".equals(fieldName)) {
      instance.accountId = jsonParser.getValueAsString((String) null);
      return;
    }
    if ("create_web_token".equals(fieldName)) {
      // The explicit VALUE_NULL check keeps JSON null as a null Integer. Without it, getValueAsInt
      // would turn null into 0, and serialize would then send the key.
      instance.createWebToken = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null;
      return;
    }
    if ("expire".equals(fieldName)) {
      // A non-numeric or null value gives 0L, replacing the default expiry.
      instance.expire = jsonParser.getValueAsLong();
      return;
    }
    if ("password".equals(fieldName)) {
      instance.password = jsonParser.getValueAsString((String) null);
      return;
    }
    if ("provider".equals(fieldName)) {
      instance.provider = jsonParser.getValueAsString((String) null);
      return;
    }
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(ExternalEmailLoginData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.accountId != null) {
      jsonGenerator.writeStringField("account_id", object.accountId);
    }

    // Null means the key is left out entirely. Otherwise the boxed value is unboxed and written,
    // e.g. 0 as "create_web_token":0.
    if (object.createWebToken != null) {
      jsonGenerator.writeNumberField("create_web_token", object.createWebToken.intValue());
    }

    // Always present because expire is a primitive long. It carries the default 2592000 unless it
    // was changed.
    jsonGenerator.writeNumberField("expire", object.expire);
    if (object.password != null) {
      jsonGenerator.writeStringField("password", object.password);
    }

    if (object.provider != null) {
      jsonGenerator.writeStringField("provider", object.provider);
    }

    // Inherited fields go into this same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
