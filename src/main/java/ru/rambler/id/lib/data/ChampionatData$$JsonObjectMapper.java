/*
 * Reads and writes ChampionatData by nesting the mappers for ChampionatDetailData and
 * DefaultChampionatData. The "all" key holds an array of detail objects and the "default" key
 * holds a single default-account object. parse returns null when the current value is not an
 * object and otherwise feeds each key to parseField, which ignores unknown keys.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public final class ChampionatData$$JsonObjectMapper extends JsonMapper<ChampionatData> {
  /**
   * Both nested mappers are looked up once, when this class loads, and every parse and serialize
   * call reuses them.
   */
  private static final JsonMapper<ChampionatData.DefaultChampionatData> RU_RAMBLER_ID_LIB_DATA_CHAMPIONATDATA_DEFAULTCHAMPIONATDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(ChampionatData.DefaultChampionatData.class);
  private static final JsonMapper<ChampionatDetailData> RU_RAMBLER_ID_LIB_DATA_CHAMPIONATDETAILDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(ChampionatDetailData.class);

  @Override
  public ChampionatData parse(JsonParser jsonParser) throws IOException {
    ChampionatData instance = new ChampionatData();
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
  public void parseField(ChampionatData instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    if ("all".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        Set<ChampionatDetailData> collection1 = new HashSet<ChampionatDetailData>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is parsed by the detail mapper from the token just read; an element that
          // is not an object, such as null, gives null and is added to the set as null.
          ChampionatDetailData item1 = RU_RAMBLER_ID_LIB_DATA_CHAMPIONATDETAILDATA__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setChampionats(collection1);
      } else {
        instance.setChampionats(null);
      }
    } else if ("default".equals(fieldName)) {
      // The default mapper parses from the current token; a non-object value sets the default to
      // null.
      instance.setDefaultChampionat(RU_RAMBLER_ID_LIB_DATA_CHAMPIONATDATA_DEFAULTCHAMPIONATDATA__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(ChampionatData object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    Set<ChampionatDetailData> lista = object.getChampionats();
    if (lista != null) {
      jsonGenerator.writeFieldName("all");
      jsonGenerator.writeStartArray();
      // Null details are skipped, and each other detail is written as a complete object with its
      // own braces.
      for (ChampionatDetailData element1 : lista) {
        if (element1 != null) {
          RU_RAMBLER_ID_LIB_DATA_CHAMPIONATDETAILDATA__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // The default object is written under "default" only when it is set; the name is written here,
    // and the nested mapper writes the braces.
    if (object.getDefaultChampionat() != null) {
      jsonGenerator.writeFieldName("default");
      RU_RAMBLER_ID_LIB_DATA_CHAMPIONATDATA_DEFAULTCHAMPIONATDATA__JSONOBJECTMAPPER.serialize(object.getDefaultChampionat(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
