/*
 * Generic LoganSquare mapper for ApiResponse<T>: it reads and writes only the "result" field and
 * hands that object to a mapper resolved for the concrete result type T. The constructor registers
 * this instance in the shared mapper map before resolving the inner mapper, so the map already
 * holds it when the inner mapper for T is built.
 */
package ru.rambler.id.client.model.internal.base;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.bluelinelabs.logansquare.util.SimpleArrayMap;

import java.io.IOException;

public final class ApiResponse$$JsonObjectMapper<T extends ApiResult> extends JsonMapper<ApiResponse<T>> {
  private final JsonMapper<T> valueObjectMapper;

  /**
   * objectType1 is the ApiResponse<T> type this instance serves and objectType2 is T; putting this
   * instance in the map first lets a nested lookup of the same type reuse it instead of building
   * another.
   */
  public ApiResponse$$JsonObjectMapper(ParameterizedType objectType1, ParameterizedType objectType2, SimpleArrayMap<ParameterizedType, JsonMapper> objectMappers) {
    objectMappers.put(objectType1, this);
    valueObjectMapper = LoganSquare.mapperFor(objectType2, objectMappers);
  }

  @Override
  public ApiResponse<T> parse(JsonParser jsonParser) throws IOException {
    ApiResponse<T> instance = new ApiResponse<>();

    // A fresh parser has no current token yet, so it is advanced once.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }

    // A non-object body, such as a JSON array or string, is skipped and gives null instead of an
    // empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }

    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();

      parseField(instance, fieldName, jsonParser);

      // Skips nested values that parseField left unread, such as unknown objects, so the loop
      // resumes at the next field name.
      jsonParser.skipChildren();
    }

    return instance;
  }

  @Override
  public void parseField(ApiResponse<T> instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // The inner mapper consumes the whole result object; with a mapper like ApiResult's, a
      // non-object value yields null, which isSuccess then reports as failure.
      instance.result = valueObjectMapper.parse(jsonParser);
    }
  }

  @Override
  public void serialize(ApiResponse<T> object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // A null result is left out entirely rather than written as a JSON null.
    if (object.result != null) {
      jsonGenerator.writeFieldName("result");
      // True because the result is a nested object that needs its own braces after the field name.
      valueObjectMapper.serialize(object.result, jsonGenerator, true);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
