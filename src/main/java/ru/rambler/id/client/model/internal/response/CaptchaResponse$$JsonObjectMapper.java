/*
 * Handles CaptchaResponse JSON by reusing the mapper for ApiResponse<CaptchaResult>. parse
 * iterates the object and passes each key to that mapper's parseField. serialize wraps the
 * parent's field output in one pair of braces when asked.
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
import ru.rambler.id.client.model.internal.response.result.CaptchaResult;

public final class CaptchaResponse$$JsonObjectMapper extends JsonMapper<CaptchaResponse> {
  /**
   * ParameterizedType captures ApiResponse<CaptchaResult> through an anonymous subclass, so
   * LoganSquare can resolve the generic mapper when this mapper is constructed.
   */
  private JsonMapper<ApiResponse<CaptchaResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<CaptchaResult>>() {});

  @Override
  public CaptchaResponse parse(JsonParser jsonParser) throws IOException {
    CaptchaResponse instance = new CaptchaResponse();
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
  public void parseField(CaptchaResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Every key goes to the parent mapper, because this class adds no fields of its own.
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(CaptchaResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Called with false because any surrounding braces are written here.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
