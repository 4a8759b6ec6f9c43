/*
 * Parses and writes SuggestEmailResponse JSON by handing every field to the LoganSquare mapper for
 * ApiResponse<SuggestEmailResult>, since the class has no fields beyond its parent. parse consumes
 * exactly one JSON object, name by name. serialize emits the parent's fields, and adds the
 * object's braces when writeStartAndEnd is true.
 */
package ru.rambler.id.client.model.internal.response;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.response.result.SuggestEmailResult;

public final class SuggestEmailResponse$$JsonObjectMapper extends JsonMapper<SuggestEmailResponse> {
  /**
   * A type token, not a plain class, is needed so the parent mapper keeps SuggestEmailResult as
   * its generic result type.
   */
  private JsonMapper<ApiResponse<SuggestEmailResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<SuggestEmailResult>>() {});

  @Override
  public SuggestEmailResponse parse(JsonParser jsonParser) throws IOException {
    SuggestEmailResponse instance = new SuggestEmailResponse();
    // Start the parser if nothing has been read yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null after skipping any value that is not a JSON object.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Advance from the name to the value that parseField reads.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips whatever nested structure parseField left unread, so the loop stays on field
      // boundaries.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SuggestEmailResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }


  @Override
  public void serialize(SuggestEmailResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // false: only the fields are written, inside the braces handled here.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
