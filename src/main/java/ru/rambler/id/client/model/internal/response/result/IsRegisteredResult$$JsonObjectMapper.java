package ru.rambler.id.client.model.internal.response.result;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

/**
 * Maps IsRegisteredResult to and from JSON. parse walks one object, and parseField reads found as
 * a nullable integer and passes every other key to the ApiResult mapper. serialize writes found
 * only when it is set, then merges the ApiResult fields into the same object.
 */
public final class IsRegisteredResult$$JsonObjectMapper extends JsonMapper<IsRegisteredResult> {
  private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public IsRegisteredResult parse(JsonParser jp) throws IOException {
    IsRegisteredResult instance = new IsRegisteredResult();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      // An array or scalar at the top level is skipped and null is returned.
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Jumps past nested values that were not read, keeping the loop on keys.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(IsRegisteredResult instance, String fieldName, JsonParser jp) throws IOException {
    if ("found".equals(fieldName)) {
      // JSON null keeps found null. Anything else is coerced, so the string "2" gives 2 and false
      // gives 0.
      instance.found = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jp.getValueAsInt());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(IsRegisteredResult object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.found != null) {
      // Null is left out rather than written as JSON null, so {"found":null} serializes back
      // without the key.
      jgen.writeNumberField("found", object.found.intValue());
    }
    // false merges the ApiResult fields into this object.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
