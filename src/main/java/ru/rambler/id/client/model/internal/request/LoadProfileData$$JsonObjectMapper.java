/*
 * Maps LoadProfileData to and from JSON, with three flags going through BooleanConverter in both
 * directions. parse steps through an object's fields and calls parseField for each one. parseField
 * handles get_external_profiles, get_raw_phone and get_phone and forwards every other name to the
 * SessionData mapper. serialize writes the three flags first, then calls that mapper with
 * writeStartAndEnd false, so the session fields join the same object.
 */
package ru.rambler.id.client.model.internal.request;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.lib.converter.BooleanConverter;

public final class LoadProfileData$$JsonObjectMapper extends JsonMapper<LoadProfileData> {
  private static final JsonMapper<SessionData> parentObjectMapper = LoganSquare.mapperFor(SessionData.class);
  /**
   * One converter is shared by all three flags.
   */
  protected static final BooleanConverter RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER = new BooleanConverter();

  @Override
  public LoadProfileData parse(JsonParser jp) throws IOException {
    LoadProfileData instance = new LoadProfileData();
    // With no current token, the parser is first advanced to the opening token.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Input that is not an object is skipped, and parse returns null.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      // Steps onto the value so that the converter reads the value and not the field name.
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LoadProfileData instance, String fieldName, JsonParser jp) throws IOException {
                if ("get_external_profiles".equals(fieldName)) {
      instance.externalProfiles = RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.parse(jp).booleanValue();
    } else if ("get_raw_phone".equals(fieldName)) {
      instance.rawPhone = RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.parse(jp).booleanValue();
    } else if ("get_phone".equals(fieldName)) {
      instance.phone = RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.parse(jp).booleanValue();
    } else {
      // Any other name falls through to the session fields.
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(LoadProfileData object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }

        // The flags are primitives, so every output carries all three.
        RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.serialize(object.externalProfiles, "get_external_profiles", true, jgen);
    RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.serialize(object.rawPhone, "get_raw_phone", true, jgen);
    RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.serialize(object.phone, "get_phone", true, jgen);

    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
