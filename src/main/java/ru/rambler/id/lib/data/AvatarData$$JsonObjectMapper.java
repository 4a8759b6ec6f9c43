/*
 * Reads and writes AvatarData as a flat JSON object. parse walks the object's keys and hands each
 * value to parseField, which fills the field whose JSON name matches and ignores the rest.
 * serialize writes the fields back under the same names.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AvatarData$$JsonObjectMapper extends JsonMapper<AvatarData> {
  @Override
  public AvatarData parse(JsonParser jsonParser) throws IOException {
    AvatarData instance = new AvatarData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as null or an array, is skipped whole and gives null
    // instead of an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the rest of any nested value a field left unread, so an unknown object or array
      // field does not derail the key loop.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AvatarData instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    if ("found".equals(fieldName)) {
      // getValueAsInt falls back to 0 for values it cannot convert, such as null.
      instance.found = jsonParser.getValueAsInt();
    } else if ("provider".equals(fieldName)) {
      instance.provider = jsonParser.getValueAsString((String) null);
    } else if ("provider_icon".equals(fieldName)) {
      instance.providerIcon = jsonParser.getValueAsString((String) null);
    } else if ("url".equals(fieldName)) {
      instance.url = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(AvatarData object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // found is a primitive, so it is always written, while null strings are left out.
    jsonGenerator.writeNumberField("found", object.found);
    if (object.provider != null) {
      jsonGenerator.writeStringField("provider", object.provider);
    }
    if (object.providerIcon != null) {
      jsonGenerator.writeStringField("provider_icon", object.providerIcon);
    }
    if (object.url != null) {
      jsonGenerator.writeStringField("url", object.url);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
