/*
 * LoganSquare mapper for LimitExceedResponse that holds no field names itself: parseField and
 * serialize forward to the mapper for ApiResponse<LimitExceedResult>. parse only walks the
 * object's tokens and returns null for a non-object value.
 */
package ru.rambler.id.client.model.internal.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.response.result.LimitExceedResult;

public final class LimitExceedResponse$$JsonObjectMapper extends JsonMapper<LimitExceedResponse> {
  /**
   * The anonymous ParameterizedType subclass keeps the LimitExceedResult type argument for the
   * parent mapper lookup.
   */
  private final JsonMapper<ApiResponse<LimitExceedResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<LimitExceedResult>>() {});

  @Override
  public LimitExceedResponse parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token check, so it is dropped when the value turns out
    // not to be an object.
    LimitExceedResponse instance = new LimitExceedResponse();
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
  public void parseField(LimitExceedResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(LimitExceedResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The parent writes only fields here, because the braces are written around it when
    // writeStartAndEnd is true.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
