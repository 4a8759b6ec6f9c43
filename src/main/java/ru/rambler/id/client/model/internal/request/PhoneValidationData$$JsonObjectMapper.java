/*
 * Reads and writes PhoneValidationData as a JSON object with the keys method, phone and template.
 * parse drives a token loop that passes each key to parseField, and keys not listed there go to
 * the ApiRequestData mapper. serialize writes the non-null strings and then lets the parent mapper
 * add its keys into the same object, so the parent call must stay between the start and end
 * writes.
 */
package ru.rambler.id.client.model.internal.request;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class PhoneValidationData$$JsonObjectMapper extends JsonMapper<PhoneValidationData> {
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public PhoneValidationData parse(JsonParser jsonParser) throws IOException {
    PhoneValidationData instance = new PhoneValidationData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for any top-level token other than an object start, after skipping an array or
    // object so the parser is left past it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the rest of a nested object or array that parseField left unread. For a scalar value
      // this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PhoneValidationData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("method".equals(fieldName)) {
      // A JSON null, object or array yields null here, while numbers and booleans are kept as
      // their text.
      instance.method = jsonParser.getValueAsString((String) null);
    } else if ("phone".equals(fieldName)) {
      instance.phone = jsonParser.getValueAsString((String) null);
    } else if ("template".equals(fieldName)) {
      instance.template = jsonParser.getValueAsString((String) null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PhoneValidationData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // All three fields are optional strings, so an unset field produces no key at all rather than
    // a JSON null.
    if (object.method != null) {
      jsonGenerator.writeStringField("method", object.method);
    }
    if (object.phone != null) {
      jsonGenerator.writeStringField("phone", object.phone);
    }
    if (object.template != null) {
      jsonGenerator.writeStringField("template", object.template);
    }
    // Passing false keeps the parent from writing a second start or end token.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
