/*
 * Reads and writes CreateRateLimitPassTokenResult as JSON for LoganSquare. parse steps through one
 * object, and parseField sets passId and passValue, sending any other key to the ApiResult mapper
 * for the base fields. serialize writes the two strings when they are non-null and then the
 * parent's fields into the same object. A response that is not a JSON object parses to null.
 */
package ru.rambler.id.protocol.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

public final class CreateRateLimitPassTokenResult$$JsonObjectMapper extends JsonMapper<CreateRateLimitPassTokenResult> {
  private static final JsonMapper<ApiResult> parentObjectMapper =
      LoganSquare.mapperFor(ApiResult.class);

  @Override
  public CreateRateLimitPassTokenResult parse(JsonParser jsonParser) throws IOException {
    CreateRateLimitPassTokenResult instance = new CreateRateLimitPassTokenResult();
    // Advances once only when the parser has no current token yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input is skipped whole and returns null instead of an empty result.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // After each field, skipChildren consumes any unread nested value so the next token is a field
    // name or END_OBJECT.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CreateRateLimitPassTokenResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("passId".equals(fieldName)) {
      // A JSON null, object or array value gives null; numbers and booleans become their text.
      instance.passId = jsonParser.getValueAsString((String) null);
    } else if ("passValue".equals(fieldName)) {
      instance.passValue = jsonParser.getValueAsString((String) null);
    } else {
      // Base-class fields, and any key this class does not know, go to the ApiResult mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CreateRateLimitPassTokenResult object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    // Null strings are left out, not written as JSON null.
    if (object.passId != null) {
      generator.writeStringField("passId", object.passId);
    }
    if (object.passValue != null) {
      generator.writeStringField("passValue", object.passValue);
    }
    // The parent writes its fields into this object without opening its own.
    parentObjectMapper.serialize(object, generator, false);
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
