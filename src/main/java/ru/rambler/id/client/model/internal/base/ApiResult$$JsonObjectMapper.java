/*
 * Reads and writes ApiResult's "status" string and "error" object, handing the error to the
 * ErrorResult mapper in both directions. Other fields are skipped on parse, and null fields are
 * left out on write, with error written before status.
 */
package ru.rambler.id.client.model.internal.base;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.response.result.ErrorResult;

public final class ApiResult$$JsonObjectMapper extends JsonMapper<ApiResult> {
  /**
   * Resolved once when the class loads and shared by all parses and serializations.
   */
  private static final JsonMapper<ErrorResult> ERROR_RESULT_MAPPER = LoganSquare.mapperFor(ErrorResult.class);

  @Override
  public ApiResult parse(JsonParser jsonParser) throws IOException {
    ApiResult instance = new ApiResult();
    // A fresh parser has no current token yet, so it is advanced onto the first one.
    if (jsonParser.getCurrentToken() == null) {jsonParser.nextToken();}
    // A non-object value returns null, so a wrapper mapper sees no result at all rather than an
    // empty one.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips unread nested values, such as unknown objects, so the next field name is found.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ApiResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("error".equals(fieldName)) {
      instance.setError(ERROR_RESULT_MAPPER.parse(jsonParser));
    } else if ("status".equals(fieldName)) {
      // Scalars come back as text, so a numeric 200 becomes "200"; JSON null, objects and arrays
      // give the null default.
      instance.setStatus(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(ApiResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getError() != null) {
      jsonGenerator.writeFieldName("error");
      // True so the error is written as its own braced object under the field name.
      ERROR_RESULT_MAPPER.serialize(object.getError(), jsonGenerator, true);
    }
    if (object.getStatus() != null) {
      jsonGenerator.writeStringField("status", object.getStatus());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
