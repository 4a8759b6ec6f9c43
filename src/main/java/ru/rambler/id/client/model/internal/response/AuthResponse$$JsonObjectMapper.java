/*
 * Maps AuthResponse by handing every field to the mapper for ApiResponse<AuthResult>, since
 * AuthResponse declares no fields of its own. parse handles the object framing and the null result
 * for non-object input itself. serialize writes the braces around whatever the parent mapper
 * writes.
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
import ru.rambler.id.client.model.internal.response.result.AuthResult;

public final class AuthResponse$$JsonObjectMapper extends JsonMapper<AuthResponse> {
  /**
   * Looked up from LoganSquare once per mapper instance. The anonymous ParameterizedType subclass
   * keeps the AuthResult type argument, so the lookup sees the full generic type.
   */
  private JsonMapper<ApiResponse<AuthResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<AuthResult>>() {});

  @Override
  public AuthResponse parse(JsonParser jsonParser) throws IOException {
    AuthResponse instance = new AuthResponse();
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
  public void parseField(AuthResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Every key, known or not, goes to the parent mapper, which decides whether it sets anything.
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(AuthResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // false tells the parent mapper to write only its fields, because this method already opened
    // the object. Passing true would open a second object where a field name is expected.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
