/*
 * Reads and writes CreateRateLimitResponse through the mapper for
 * ApiResponse<CreateRateLimitPassTokenResult>, which handles all of its fields. This class only
 * frames the object: parse returns null for non-object input and otherwise feeds each key to the
 * parent's parseField. serialize adds braces around the parent's fields when writeStartAndEnd is
 * true.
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
import ru.rambler.id.client.model.internal.response.result.CreateRateLimitPassTokenResult;

public final class CreateRateLimitResponse$$JsonObjectMapper extends JsonMapper<CreateRateLimitResponse> {
  /**
   * Resolved through LoganSquare when this mapper is created, using the anonymous
   * ParameterizedType to keep the type argument.
   */
  private JsonMapper<ApiResponse<CreateRateLimitPassTokenResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<CreateRateLimitPassTokenResult>>() {});

  @Override
  public CreateRateLimitResponse parse(JsonParser jsonParser) throws IOException {
    CreateRateLimitResponse instance = new CreateRateLimitResponse();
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
      // Skips nested values the parent mapper did not consume, which keeps the loop aligned on
      // field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CreateRateLimitResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(CreateRateLimitResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // false keeps the parent from opening a second object inside this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
