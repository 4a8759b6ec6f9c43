/*
 * Reads and writes the DefaultChampionatData object, with its account_id and provider strings,
 * through its setters and getters. parse returns null when the current value is not an object, and
 * serialize leaves out a null string.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ChampionatData$DefaultChampionatData$$JsonObjectMapper extends JsonMapper<ChampionatData.DefaultChampionatData> {
  @Override
  public ChampionatData.DefaultChampionatData parse(JsonParser jsonParser) throws IOException {
    ChampionatData.DefaultChampionatData instance = new ChampionatData.DefaultChampionatData();
    // A null current token means the parser has not started, so it is advanced once; when this is
    // called as a nested mapper, the parser already sits on the object's opening brace.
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
      // Leaves any nested value under an unknown key fully consumed before the next key is read.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ChampionatData.DefaultChampionatData instance,
      String fieldName, JsonParser jsonParser) throws IOException {
    if ("account_id".equals(fieldName)) {
      // A JSON null or a non-scalar value yields null, replacing the empty-string default.
      instance.setAccountId(jsonParser.getValueAsString((String) null));
    } else if ("provider".equals(fieldName)) {
      instance.setProvider(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(ChampionatData.DefaultChampionatData object,
      JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAccountId() != null) {
      jsonGenerator.writeStringField("account_id", object.getAccountId());
    }
    if (object.getProvider() != null) {
      jsonGenerator.writeStringField("provider", object.getProvider());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
