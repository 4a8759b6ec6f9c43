/*
 * Handles JSON for EmptyData, which has no fields of its own. Every key parse meets is passed
 * straight to the ApiRequestData mapper through parseField. serialize writes only what that parent
 * mapper writes. If the parent contributes nothing, an empty instance serializes to {} when
 * writeStartAndEnd is true, and to nothing otherwise.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class EmptyData$$JsonObjectMapper extends JsonMapper<EmptyData> {
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public EmptyData parse(JsonParser jsonParser) throws IOException {
    EmptyData instance = new EmptyData();
    // Positions the parser on the first token when it has not been read yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Returns null for anything other than an object, so "{}" and "null" give different results:
      // an instance and null.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value left unread by the parent mapper, so the loop stays on field
      // boundaries.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EmptyData instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The only handling here is delegation. A key the parent does not know sets nothing.
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(EmptyData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // false keeps the inherited fields inside the braces opened above rather than in their own
    // object.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
