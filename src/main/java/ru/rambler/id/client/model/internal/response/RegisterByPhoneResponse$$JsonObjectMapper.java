/*
 * Reads and writes RegisterByPhoneResponse JSON by forwarding every field to the LoganSquare
 * mapper for ApiResponse<RegisterByPhoneResult>, since this type adds nothing to its parent. parse
 * checks for an opening object, then loops over name/value pairs until the closing brace.
 * serialize delegates the fields and, when writeStartAndEnd is true, adds the surrounding braces.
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
import ru.rambler.id.client.model.internal.response.result.RegisterByPhoneResult;

public final class RegisterByPhoneResponse$$JsonObjectMapper extends JsonMapper<RegisterByPhoneResponse> {
  /**
   * Held per mapper instance. The generic type token lets the parent mapper parse the
   * RegisterByPhoneResult payload.
   */
  private JsonMapper<ApiResponse<RegisterByPhoneResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<RegisterByPhoneResult>>() {});

  @Override
  public RegisterByPhoneResponse parse(JsonParser jsonParser) throws IOException {
    RegisterByPhoneResponse instance = new RegisterByPhoneResponse();
    // Positions an unstarted parser on its first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value is skipped and null is returned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // The first nextToken in the loop lands on a field name; this one steps to its value.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Keeps the loop aligned when a nested value was not fully consumed by parseField.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RegisterByPhoneResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }


  @Override
  public void serialize(RegisterByPhoneResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // The parent writes its fields without braces of its own, so they land in this object.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
