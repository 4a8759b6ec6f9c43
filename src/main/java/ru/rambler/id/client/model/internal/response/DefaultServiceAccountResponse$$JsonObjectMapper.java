/*
 * Maps DefaultServiceAccountResponse using the mapper for
 * ApiResponse<DefaultServiceAccountResult>, since the class adds nothing to that base. parse loops
 * over the JSON object's keys and forwards each one to the parent's parseField. serialize puts
 * braces around the parent's output when writeStartAndEnd is true, which lets a caller place the
 * fields inside an object it has already opened.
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
import ru.rambler.id.client.model.internal.response.result.DefaultServiceAccountResult;

public final class DefaultServiceAccountResponse$$JsonObjectMapper extends JsonMapper<DefaultServiceAccountResponse> {
  /**
   * LoganSquare resolves this mapper from the full generic type carried by the anonymous
   * ParameterizedType.
   */
  private JsonMapper<ApiResponse<DefaultServiceAccountResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<DefaultServiceAccountResult>>() {});

  @Override
  public DefaultServiceAccountResponse parse(JsonParser jsonParser) throws IOException {
    DefaultServiceAccountResponse instance = new DefaultServiceAccountResponse();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // one before the object check.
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
  public void parseField(DefaultServiceAccountResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(DefaultServiceAccountResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Passes false so the parent writes only the fields.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
