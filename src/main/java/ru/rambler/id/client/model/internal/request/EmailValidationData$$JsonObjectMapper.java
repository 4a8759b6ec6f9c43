/*
 * Moves EmailValidationData to and from JSON with four optional string keys: email, extra, method
 * and template. Fields from ApiRequestData are handled through the parent mapper. parse reads one
 * object; parseField sets a string for each known key and forwards any other key to the parent
 * mapper. serialize leaves out each null string, writes the rest in alphabetical key order rather
 * than declaration order, and then appends the parent's fields.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class EmailValidationData$$JsonObjectMapper extends JsonMapper<EmailValidationData> {
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public EmailValidationData parse(JsonParser jsonParser) throws IOException {
    EmailValidationData instance = new EmailValidationData();
    // Advancing here lets parse start either from the beginning of a stream or from a token the
    // caller has already read.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // For non-object input the value is skipped and null is returned, so callers must handle a
    // null result.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Keeps the loop aligned on field names even when a value is a nested object or array that
      // no branch read.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EmailValidationData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("email".equals(fieldName)) {
      // Each of the four string keys uses the same rule: scalars become text, and null or
      // structured values become null.
      instance.email = jsonParser.getValueAsString((String) null);
      return;
    }
    if ("extra".equals(fieldName)) {
      instance.extra = jsonParser.getValueAsString((String) null);
      return;
    }
    if ("method".equals(fieldName)) {
      instance.method = jsonParser.getValueAsString((String) null);
      return;
    }
    if ("template".equals(fieldName)) {
      instance.template = jsonParser.getValueAsString((String) null);
      return;
    }
    // Keys not matched above reach the parent mapper, which may fill an inherited field or ignore
    // the key.
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(EmailValidationData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // With all four strings null, only the parent's fields are written, for example {} if the
    // parent writes nothing.
    if (object.email != null) {
      jsonGenerator.writeStringField("email", object.email);
    }

    if (object.extra != null) {
      jsonGenerator.writeStringField("extra", object.extra);
    }

    if (object.method != null) {
      jsonGenerator.writeStringField("method", object.method);
    }

    if (object.template != null) {
      jsonGenerator.writeStringField("template", object.template);
    }

    // Written with false, so the inherited fields share this object's braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
