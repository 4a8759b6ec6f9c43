/*
 * Parses and writes CreateSessionFromAuthTokenResponse by passing its fields to the mapper for
 * ApiResponse<CreateSessionFromAuthTokenResult>. parse moves a fresh parser to its first token,
 * rejects non-object input with null, and then hands each key to the parent with the parser on its
 * value. serialize writes the braces only when writeStartAndEnd is true and lets the parent fill
 * in the fields.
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
import ru.rambler.id.client.model.internal.response.result.CreateSessionFromAuthTokenResult;

public final class CreateSessionFromAuthTokenResponse$$JsonObjectMapper extends JsonMapper<CreateSessionFromAuthTokenResponse> {
  /**
   * Fetched from LoganSquare once per mapper instance; the anonymous ParameterizedType subclass
   * keeps the generic argument for that lookup.
   */
  private JsonMapper<ApiResponse<CreateSessionFromAuthTokenResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<CreateSessionFromAuthTokenResult>>() {});

  @Override
  public CreateSessionFromAuthTokenResponse parse(JsonParser jsonParser) throws IOException {
    CreateSessionFromAuthTokenResponse instance = new CreateSessionFromAuthTokenResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name to its value, which is the position the parent's parseField
      // reads from.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CreateSessionFromAuthTokenResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(CreateSessionFromAuthTokenResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // false, because any enclosing braces come from this method.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
