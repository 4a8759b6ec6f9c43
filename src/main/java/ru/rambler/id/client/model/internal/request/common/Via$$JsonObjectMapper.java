/*
 * Reads and writes Via as a JSON object with three optional string keys, "extra", "src" and
 * "sub_src". parse loops over the object's fields and passes each one to parseField. serialize
 * writes only the non-null fields, so a Via with just src set becomes {"src":"..."}.
 */
package ru.rambler.id.client.model.internal.request.common;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class Via$$JsonObjectMapper extends JsonMapper<Via> {
  @Override
  public Via parse(JsonParser jsonParser) throws IOException {
    Via instance = new Via();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Input that is not an object, such as a bare string or an array, produces null rather than
      // an empty Via.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past an unread nested object or array, so the next loop step starts at a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Via instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("extra".equals(fieldName)) {
      // A JSON null, or an object or array value, leaves the field null through the null default.
      instance.extra = jsonParser.getValueAsString((String) null);
    }
    else if ("src".equals(fieldName)) {
      instance.src = jsonParser.getValueAsString((String) null);
    }
    else if ("sub_src".equals(fieldName)) {
      instance.subSrc = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(Via object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.extra != null) {
      jsonGenerator.writeStringField("extra", object.extra);
    }
    if (object.src != null) {
      jsonGenerator.writeStringField("src", object.src);
    }
    if (object.subSrc != null) {
      jsonGenerator.writeStringField("sub_src", object.subSrc);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
