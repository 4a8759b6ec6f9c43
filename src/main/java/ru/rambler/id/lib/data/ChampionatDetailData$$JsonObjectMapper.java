/*
 * Reads and writes one ChampionatDetailData object, with four string fields and a numeric
 * creation_time, through the class's setters and getters. parse moves to the first token when
 * needed, returns null for a non-object value, and passes each key's value to parseField, which
 * ignores unknown keys.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ChampionatDetailData$$JsonObjectMapper extends JsonMapper<ChampionatDetailData> {
  @Override
  public ChampionatDetailData parse(JsonParser jsonParser) throws IOException {
    ChampionatDetailData instance = new ChampionatDetailData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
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
  public void parseField(ChampionatDetailData instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    if ("account_id".equals(fieldName)) {
      instance.setAccountId(jsonParser.getValueAsString((String) null));
    } else if ("account_type".equals(fieldName)) {
      instance.setAccountType(jsonParser.getValueAsString((String) null));
    } else if ("creation_time".equals(fieldName)) {
      // A JSON null becomes a null Long, and any other value goes through getValueAsLong, so the
      // text "42" becomes 42 and a value that cannot be converted becomes 0.
      instance.setCreationTime(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(jsonParser.getValueAsLong()) : null);
    } else if ("password_type".equals(fieldName)) {
      instance.setPasswordType(jsonParser.getValueAsString((String) null));
    } else if ("provider".equals(fieldName)) {
      instance.setProvider(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(ChampionatDetailData object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd is false when a caller has already opened the object, and then only the
    // fields are written.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAccountId() != null) {
      jsonGenerator.writeStringField("account_id", object.getAccountId());
    }
    if (object.getAccountType() != null) {
      jsonGenerator.writeStringField("account_type", object.getAccountType());
    }
    // creation_time is left out only when it is null; its default of 0 is written as 0.
    if (object.getCreationTime() != null) {
      jsonGenerator.writeNumberField("creation_time", object.getCreationTime().longValue());
    }
    if (object.getPasswordType() != null) {
      jsonGenerator.writeStringField("password_type", object.getPasswordType());
    }
    if (object.getProvider() != null) {
      jsonGenerator.writeStringField("provider", object.getProvider());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
