/*
 * Reads and writes GetEmailTypeData as a JSON object holding one email string beside the
 * ApiRequestData fields. parse iterates over the object's keys through parseField, which takes
 * email and forwards the rest to the parent mapper. serialize writes a non-null email followed by
 * whatever the parent writes, all within one object.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetEmailTypeData$$JsonObjectMapper extends JsonMapper<GetEmailTypeData> {
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public GetEmailTypeData parse(JsonParser jsonParser) throws IOException {
    GetEmailTypeData instance = new GetEmailTypeData();
    // Reads the first token so the object check below works on a parser that has not been read
    // yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A value that is not an object, such as null or a bare string, produces null here rather
      // than an empty instance.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Keeps the parser on field boundaries after an unread nested value.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetEmailTypeData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("email".equals(fieldName)) {
      // Stores text for scalar values. Null, objects and arrays give null.
      instance.email = jsonParser.getValueAsString((String) null);
      return;
    }
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(GetEmailTypeData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.email != null) {
      jsonGenerator.writeStringField("email", object.email);
    }

    // false tells the parent mapper not to open a second object.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
