/*
 * Converts ProlongateResponse objects to and from JSON through Jackson's streaming parser and
 * generator. The subclass declares no fields of its own, so every field is handed to the
 * LoganSquare mapper for ApiResponse<ProlongateResult>. parse walks one JSON object and passes
 * each name and value to parseField. serialize wraps the parent's output in braces when asked.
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
import ru.rambler.id.client.model.internal.response.result.ProlongateResult;

public final class ProlongateResponse$$JsonObjectMapper extends JsonMapper<ProlongateResponse> {
  /**
   * The ParameterizedType anonymous subclass keeps the ProlongateResult type argument, so the
   * parent mapper knows which result type to parse.
   */
  private JsonMapper<ApiResponse<ProlongateResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<ProlongateResult>>() {});

  @Override
  public ProlongateResponse parse(JsonParser jsonParser) throws IOException {
    ProlongateResponse instance = new ProlongateResponse();
    // A fresh parser has no current token yet, so it is advanced once. A parser already placed on
    // a nested object is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A null, array or scalar value is skipped as a whole and gives null, not an empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name to its value before parseField reads that value.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left a nested object or array unread, this skips to its end so the loop
      // resumes at the next name. For scalars it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProlongateResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }


  @Override
  public void serialize(ProlongateResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // false makes the parent write only its fields, inside the object opened here.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
