/*
 * Maps CreateSession to and from a JSON object with a single key, {"expire": n}. parse reads that
 * key if it is present, and serialize always writes it.
 */
package ru.rambler.id.client.model.internal.request.common;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class CreateSession$$JsonObjectMapper extends JsonMapper<CreateSession> {
  @Override
  public CreateSession parse(JsonParser jsonParser) throws IOException {
    CreateSession instance = new CreateSession();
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
  public void parseField(CreateSession instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("expire".equals(fieldName)) {
      // Keys other than expire are ignored, and a missing expire keeps the 2592000 default from
      // the field initializer. A JSON null or a string here makes getLongValue throw.
      instance.expire = jsonParser.getLongValue();
    }
  }

  @Override
  public void serialize(CreateSession object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written even when unchanged, because a primitive long has no null to test, so a fresh object
    // serializes as {"expire":2592000}.
    jsonGenerator.writeNumberField("expire", object.expire);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
