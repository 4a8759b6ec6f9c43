/*
 * Converts CurrentLocationData to and from a JSON object with the keys "id", "name", "timezone"
 * and "type". parse walks the fields, and parseField assigns each known one. serialize always
 * writes id and writes the three strings only when they are not null.
 */
package ru.rambler.id.client.model.internal.response;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class CurrentLocationData$$JsonObjectMapper extends JsonMapper<CurrentLocationData> {
  @Override
  public CurrentLocationData parse(JsonParser jsonParser) throws IOException {
    CurrentLocationData instance = new CurrentLocationData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Input that is not an object, such as a JSON null, yields null.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CurrentLocationData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // getValueAsLong converts instead of failing: "id":"213" gives 213, and a null or unparsable
      // value gives 0.
      instance.id = jsonParser.getValueAsLong();
    }
    else if ("name".equals(fieldName)) {
      // The null default means a JSON null, or an object or array value, leaves name null; numbers
      // come back as their text.
      instance.name = jsonParser.getValueAsString((String) null);
    }
    else if ("timezone".equals(fieldName)) {
      instance.timezone = jsonParser.getValueAsString((String) null);
    }
    else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(CurrentLocationData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written every time because id is a primitive, so an unset id appears as "id":0.
    jsonGenerator.writeNumberField("id", object.id);
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.timezone != null) {
      jsonGenerator.writeStringField("timezone", object.timezone);
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
