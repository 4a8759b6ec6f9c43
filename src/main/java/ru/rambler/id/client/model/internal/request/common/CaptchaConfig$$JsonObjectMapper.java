/*
 * Reads and writes CaptchaConfig as a flat JSON object with the integer keys "ptsize", "height"
 * and "width". parse walks the object and hands each key to parseField, which sets the matching
 * field. serialize writes only the fields that are not null.
 */
package ru.rambler.id.client.model.internal.request.common;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class CaptchaConfig$$JsonObjectMapper extends JsonMapper<CaptchaConfig> {
  @Override
  public CaptchaConfig parse(JsonParser jsonParser) throws IOException {
    CaptchaConfig instance = new CaptchaConfig();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object returns null. skipChildren first moves past an array or object,
    // so the input [1,2] leaves the parser on its closing bracket.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an object or array value that parseField left unread, such as "extra":{"a":1}, so
      // the next nextToken lands on a field name. On scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CaptchaConfig instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("ptsize".equals(fieldName)) {
      // A JSON null keeps the field null, so {"ptsize":12,"height":null} gives ptSize 12 and
      // height null.
      instance.ptSize = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) ? null : jsonParser.getIntValue();
    }
    else if ("height".equals(fieldName)) {
      instance.height = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) ? null : jsonParser.getIntValue();
    }
    else if ("width".equals(fieldName)) {
      instance.width = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) ? null : jsonParser.getIntValue();
    }
  }

  @Override
  public void serialize(CaptchaConfig object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.ptSize != null) {
      jsonGenerator.writeNumberField("ptsize", object.ptSize.intValue());
    }
    if (object.height != null) {
      jsonGenerator.writeNumberField("height", object.height.intValue());
    }
    if (object.width != null) {
      jsonGenerator.writeNumberField("width", object.width.intValue());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
