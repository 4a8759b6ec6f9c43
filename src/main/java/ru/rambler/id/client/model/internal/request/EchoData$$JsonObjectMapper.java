/*
 * Reads and writes EchoData as one flat JSON object that holds a message string plus
 * ApiRequestData's fields. parse steps through the object's fields, parseField claims message and
 * forwards any other key to the parent mapper, and serialize writes message before the parent's
 * fields. Keys neither mapper knows are read past and dropped.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class EchoData$$JsonObjectMapper extends JsonMapper<EchoData> {
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public EchoData parse(JsonParser jsonParser) throws IOException {
    EchoData instance = new EchoData();
    // Lets the mapper be called either on a parser that has not been read yet or on one already
    // positioned at the object's start.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, for example "hi" or null, returns null instead of an EchoData.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After a scalar value this has no effect. After an unread nested value it moves to that
      // value's closing token.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EchoData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("message".equals(fieldName)) {
      instance.message = jsonParser.getValueAsString((String) null);
      return;
    }
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(EchoData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // A null message is left out of the output entirely rather than written as "message": null.
    if (object.message != null) {
      jsonGenerator.writeStringField("message", object.message);
    }

    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
