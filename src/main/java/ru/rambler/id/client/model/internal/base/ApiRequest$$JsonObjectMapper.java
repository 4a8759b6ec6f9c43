/*
 * Converts ApiRequest to and from JSON for LoganSquare. Parsing reads only "method". Serializing
 * writes method, then params through ApiRequestDataConverter, then "rpc". So a request that goes
 * out and is parsed back keeps its method but not its params, and rpcVersion returns to the
 * default.
 */
package ru.rambler.id.client.model.internal.base;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonParser;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import ru.rambler.id.lib.converter.ApiRequestDataConverter;

public final class ApiRequest$$JsonObjectMapper extends JsonMapper<ApiRequest> {
  /**
   * One converter instance, created once and shared by every serialize call for the params field.
   */
  protected static final ApiRequestDataConverter REQUEST_DATA_CONVERTER = new ApiRequestDataConverter();

  @Override
  public ApiRequest parse(JsonParser jsonParser) throws IOException {
    ApiRequest instance = new ApiRequest();
    // A fresh parser has no current token yet, so it is advanced once onto the first token.
    if (jsonParser.getCurrentToken() == null) {jsonParser.nextToken();}
    // Input that is not an object, such as a bare string or an array, is skipped whole and yields
    // null rather than a partly filled instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the field name onto its value, so parseField always starts on the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an object or array value that parseField did not consume, such as an unknown nested
      // field, so the next loop step lands on the following field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ApiRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("method".equals(fieldName)) {
      instance.setMethod(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(ApiRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getMethod() != null) {
      jsonGenerator.writeStringField("method", object.getMethod());
    }
    // Written unconditionally, unlike its neighbours; the field name and the true flag are handed
    // to the converter, which decides what a null params produces.
    REQUEST_DATA_CONVERTER.writeRequest(object.getParams(), "params", true, jsonGenerator);
    if (object.getRpcVersion() != null) {
      jsonGenerator.writeStringField("rpc", object.getRpcVersion());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
