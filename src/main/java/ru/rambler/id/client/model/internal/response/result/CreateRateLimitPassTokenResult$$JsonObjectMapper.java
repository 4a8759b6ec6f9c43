/*
 * Converts CreateRateLimitPassTokenResult to and from JSON. parseField keeps passId and passValue
 * as strings and passes every other name to the ApiResult mapper, so inherited fields are read in
 * the same loop. parse steps through one JSON object. serialize writes the two strings when they
 * are not null, followed by the parent's fields.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

public final class CreateRateLimitPassTokenResult$$JsonObjectMapper extends JsonMapper<CreateRateLimitPassTokenResult> {
  /**
   * One static ApiResult mapper, looked up when the class is initialized and shared.
   */
  private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public CreateRateLimitPassTokenResult parse(JsonParser jsonParser) throws IOException {
    CreateRateLimitPassTokenResult instance = new CreateRateLimitPassTokenResult();
    // A parser with no current token is advanced to its first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for anything that is not a JSON object, after skipping it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // From field name to value, so parseField reads the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Keeps the loop on field boundaries when a value is an object or array.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CreateRateLimitPassTokenResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("passId".equals(fieldName)) {
      // A JSON null leaves passId null; a number such as 42 is stored as "42".
      instance.passId = jsonParser.getValueAsString((String) null);
    } else if ("passValue".equals(fieldName)) {
      instance.passValue = jsonParser.getValueAsString((String) null);
    } else {
      // Anything but the two keys is handled by the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }


  @Override
  public void serialize(CreateRateLimitPassTokenResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Absent values are not written, so a missing key parses back to null.
    if (object.passId != null) {
      jsonGenerator.writeStringField("passId", object.passId);
    }

    if (object.passValue != null) {
      jsonGenerator.writeStringField("passValue", object.passValue);
    }

    // Parent fields are written last, in the same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
