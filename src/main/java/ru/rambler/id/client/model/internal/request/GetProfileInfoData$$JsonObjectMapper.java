/*
 * Reads and writes GetProfileInfoData as a JSON object, carrying six boolean request flags that
 * travel through BooleanConverter rather than as JSON booleans. parse walks the object's fields
 * and hands each one to parseField. parseField fills the six flags itself and passes any other
 * name to the SessionData mapper. serialize writes the six flags, then lets the SessionData mapper
 * add its fields inside the same object.
 */
package ru.rambler.id.client.model.internal.request;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.lib.converter.BooleanConverter;

public final class GetProfileInfoData$$JsonObjectMapper extends JsonMapper<GetProfileInfoData> {
  /**
   * The shared SessionData mapper handles the inherited fields on both the read path and the write
   * path.
   */
  private static final JsonMapper<SessionData> parentObjectMapper = LoganSquare.mapperFor(SessionData.class);
  /**
   * One converter instance is reused for all six flags in both parse and serialize.
   */
  protected static final BooleanConverter RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER = new BooleanConverter();

  @Override
  public GetProfileInfoData parse(JsonParser jp) throws IOException {
    GetProfileInfoData instance = new GetProfileInfoData();
    // A parser that has not read anything yet has no current token, so it is advanced once before
    // the object start is checked.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Anything other than an object, including a JSON null, is skipped, and parse returns null
    // rather than an instance.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      // Moves from the field name onto its value, so parseField reads the value token.
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // If the value is an object or array that parseField did not consume, this steps past it, so
      // the loop resumes at the next name or at the closing brace.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetProfileInfoData instance, String fieldName, JsonParser jp) throws IOException {
                if ("get_accounts".equals(fieldName)) {
      instance.fetchAccounts = RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.parse(jp).booleanValue();
    } else if ("get_chain_id".equals(fieldName)) {
      instance.fetchChainId = RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.parse(jp).booleanValue();
    } else if ("get_championat".equals(fieldName)) {
      instance.fetchChampionat = RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.parse(jp).booleanValue();
    } else if ("get_contacts".equals(fieldName)) {
      instance.fetchContacts = RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.parse(jp).booleanValue();
    } else if ("get_session_info".equals(fieldName)) {
      instance.fetchSessionInfo = RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.parse(jp).booleanValue();
    } else if ("get_social_profiles".equals(fieldName)) {
      instance.fetchSocialProfiles = RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.parse(jp).booleanValue();
    } else {
      // Names not matched above go to the SessionData mapper, so the parent's fields are read into
      // this same instance.
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(GetProfileInfoData object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }

        // The flags are primitives, so all six are written on every call, each under its wire
        // name.
        RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.serialize(object.fetchAccounts, "get_accounts", true, jgen);
    RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.serialize(object.fetchChainId, "get_chain_id", true, jgen);
    RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.serialize(object.fetchChampionat, "get_championat", true, jgen);
    RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.serialize(object.fetchContacts, "get_contacts", true, jgen);
    RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.serialize(object.fetchSessionInfo, "get_session_info", true, jgen);
    RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.serialize(object.fetchSocialProfiles, "get_social_profiles", true, jgen);

    // Passing false stops the parent from opening and closing an object of its own, so its fields
    // land inside the one this method opened.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
