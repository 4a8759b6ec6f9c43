/*
 * Reads and writes ChainIdData, whose JSON holds an "all" array of id strings and a "default" id
 * string. It goes through the class's setters and getters rather than its private fields, and
 * parse returns null when the current value is not an object.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public final class ChainIdData$$JsonObjectMapper extends JsonMapper<ChainIdData> {
  @Override
  public ChainIdData parse(JsonParser jsonParser) throws IOException {
    ChainIdData instance = new ChainIdData();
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
  public void parseField(ChainIdData instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    if ("all".equals(fieldName)) {
      // Anything other than an array under "all", including null, sets ids to null rather than to
      // an empty set.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        // A HashSet drops duplicates and order, so ["a","b","a"] becomes a two-element set, and a
        // JSON null item is added as a null element.
        Set<String> collection1 = new HashSet<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item1 = jsonParser.getValueAsString((String) null);
          collection1.add(item1);
        }
        instance.setIds(collection1);
      } else {
        instance.setIds(null);
      }
    } else if ("default".equals(fieldName)) {
      instance.setDefaultId(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(ChainIdData object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    Set<String> lista = object.getIds();
    // A null set leaves the "all" key out entirely, unlike an empty set, which writes [].
    if (lista != null) {
      jsonGenerator.writeFieldName("all");
      jsonGenerator.writeStartArray();
      for (String element1 : lista) {
        // Null elements are left out of the array, so a set read with a null item is written back
        // one element shorter.
        if (element1 != null) {
          jsonGenerator.writeString(element1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getDefaultId() != null) {
      jsonGenerator.writeStringField("default", object.getDefaultId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
