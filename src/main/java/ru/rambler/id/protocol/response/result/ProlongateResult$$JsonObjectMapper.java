/*
 * Reads and writes ProlongateResult as JSON for LoganSquare. parse loops over one object and
 * parseField sets ttl, passing other keys to the ApiResult mapper. serialize always writes ttl,
 * then the parent's fields. Because ttl is a primitive long, a response without it leaves 0.
 */
package ru.rambler.id.protocol.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

public final class ProlongateResult$$JsonObjectMapper extends JsonMapper<ProlongateResult> {
  private static final JsonMapper<ApiResult> parentObjectMapper =
      LoganSquare.mapperFor(ApiResult.class);

  @Override
  public ProlongateResult parse(JsonParser jsonParser) throws IOException {
    ProlongateResult instance = new ProlongateResult();
    // Only a parser without a current token is advanced.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // skipChildren after each field keeps the loop aligned on field names.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProlongateResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("ttl".equals(fieldName)) {
      // No VALUE_NULL check here, because a primitive long cannot hold null; getLongValue expects
      // a numeric token.
      instance.ttl = jsonParser.getLongValue();
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ProlongateResult object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    // Written unconditionally, so a ttl of 0 still appears as "ttl":0.
    generator.writeNumberField("ttl", object.ttl);
    // The parent's fields are appended inside the same object.
    parentObjectMapper.serialize(object, generator, false);
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
