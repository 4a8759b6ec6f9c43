/*
 * Maps ErrorResult to and from JSON. Unlike the other mappers here, it has no parent mapper.
 * parseField reads errno and strerror and ignores every other key, and the parse loop then skips
 * past any nested content under those keys. serialize writes only the two fields, each only when
 * it is non-null.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class ErrorResult$$JsonObjectMapper extends JsonMapper<ErrorResult> {

  @Override
  public ErrorResult parse(JsonParser jp) throws IOException {
    ErrorResult instance = new ErrorResult();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      // A body that is not an object yields null, so callers must check for null before reading
      // errno.
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Moves past objects or arrays under keys that parseField ignored, so they do not get mixed
      // into the key loop.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ErrorResult instance, String fieldName, JsonParser jp) throws IOException {
    if ("errno".equals(fieldName)) {
      // JSON null leaves errorNumber null. Otherwise getValueAsInt coerces the value, so the
      // string "42" gives 42.
      instance.errorNumber = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jp.getValueAsInt());
    } else if ("strerror".equals(fieldName)) {
      // There is no else branch, so unknown keys are dropped here instead of being passed to a
      // parent.
      instance.errorText = jp.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(ErrorResult object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // Null fields are omitted, so an empty ErrorResult serializes as {}.
    if (object.errorNumber != null) {
      jgen.writeNumberField("errno", object.errorNumber.intValue());
    }
    if (object.errorText != null) {
      jgen.writeStringField("strerror", object.errorText);
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
