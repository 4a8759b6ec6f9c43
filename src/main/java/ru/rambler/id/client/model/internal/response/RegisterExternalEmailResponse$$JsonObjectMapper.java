/*
 * Maps RegisterExternalEmailResponse to and from JSON. It declares no fields, so parseField and
 * serialize pass everything to the LoganSquare mapper for
 * ApiResponse<RegisterExternalEmailResult>. parse starts the parser if needed, rejects anything
 * that is not an object, and feeds each field to parseField until the matching END_OBJECT.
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
import ru.rambler.id.client.model.internal.response.result.RegisterExternalEmailResult;

public final class RegisterExternalEmailResponse$$JsonObjectMapper extends JsonMapper<RegisterExternalEmailResponse> {
  /**
   * The type token carries the RegisterExternalEmailResult argument, so the parent mapper can
   * build the right result type.
   */
  private JsonMapper<ApiResponse<RegisterExternalEmailResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<RegisterExternalEmailResult>>() {});

  @Override
  public RegisterExternalEmailResponse parse(JsonParser jsonParser) throws IOException {
    RegisterExternalEmailResponse instance = new RegisterExternalEmailResponse();
    // Only an unstarted parser is advanced. A caller already on START_OBJECT keeps its position.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, including JSON null, is stepped over and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Step from the field name to the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField, any nested object or array it left is skipped, so the next nextToken
      // reads a field name or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RegisterExternalEmailResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }


  @Override
  public void serialize(RegisterExternalEmailResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false the braces are left to the caller, for example when this object is a field of an
    // enclosing one.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Parent fields are written into the same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
