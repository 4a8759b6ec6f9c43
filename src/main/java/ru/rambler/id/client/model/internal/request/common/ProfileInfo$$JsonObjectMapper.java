/*
 * Converts ProfileInfo to and from a JSON object with snake_case keys. parse steps through the
 * object's fields, and parseField fills the matching one. The gender key goes through a shared
 * RequestTypeConverter both when reading and when writing. On output, null strings and a null
 * birthday are dropped, while geoid is always written because it is a primitive.
 */
package ru.rambler.id.client.model.internal.request.common;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import ru.rambler.id.lib.converter.RequestTypeConverter;

public final class ProfileInfo$$JsonObjectMapper extends JsonMapper<ProfileInfo> {
  /**
   * Static, so one converter instance serves every mapper instance and every call.
   */
  protected static final RequestTypeConverter RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_GENDERTYPECONVERTER = new RequestTypeConverter();

  @Override
  public ProfileInfo parse(JsonParser jsonParser) throws IOException {
    ProfileInfo instance = new ProfileInfo();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Input that is not an object, such as a JSON null or an array, gives null rather than an
      // empty ProfileInfo.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array left unread, for example an unknown "address":{...} key,
      // so the loop resumes at the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProfileInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("birthday".equals(fieldName)) {
      instance.birthday = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) ? null : jsonParser.getLongValue();
    }
    else if ("comments_email".equals(fieldName)) {
      // getValueAsString with a null default returns null for a JSON null and for an object or
      // array value.
      instance.commentsEmail = jsonParser.getValueAsString((String) null);
    }
    else if ("firstname".equals(fieldName)) {
      instance.firstName = jsonParser.getValueAsString((String) null);
    }
    else if ("gender".equals(fieldName)) {
      // The converter reads the current token; how it handles null or unknown codes lies in
      // RequestTypeConverter.
      instance.gender = RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_GENDERTYPECONVERTER.parse(jsonParser);
    }
    else if ("geoid".equals(fieldName)) {
      // Unlike birthday, this has no null check: a JSON null or a string makes getLongValue throw,
      // and a missing key leaves 0.
      instance.geoId = jsonParser.getLongValue();
    }
    else if ("lastname".equals(fieldName)) {
      instance.lastName = jsonParser.getValueAsString((String) null);
    }
    else if ("rambler_mail_hint".equals(fieldName)) {
      instance.ramblerMailHint = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(ProfileInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.birthday != null) {
      jsonGenerator.writeNumberField("birthday", object.birthday.longValue());
    }
    if (object.commentsEmail != null) {
      jsonGenerator.writeStringField("comments_email", object.commentsEmail);
    }
    if (object.firstName != null) {
      jsonGenerator.writeStringField("firstname", object.firstName);
    }
    RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_GENDERTYPECONVERTER.serialize(object.gender, "gender", true, jsonGenerator);
    // There is no null guard, so geoid appears even when it was never set, as "geoid":0.
    jsonGenerator.writeNumberField("geoid", object.geoId);
    if (object.lastName != null) {
      jsonGenerator.writeStringField("lastname", object.lastName);
    }
    if (object.ramblerMailHint != null) {
      jsonGenerator.writeStringField("rambler_mail_hint", object.ramblerMailHint);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
