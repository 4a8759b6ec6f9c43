/*
 * Reads and writes UpdateProfileData as a flat JSON object with keys birthday, firstname, gender,
 * lastname, password and rsid, deferring other keys and the inherited fields to the ApiRequestData
 * mapper. parse walks the object's keys through parseField, and serialize writes the own fields in
 * alphabetical key order and then the parent's.
 */
package ru.rambler.id.client.model.internal.request;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class UpdateProfileData$$JsonObjectMapper extends JsonMapper<UpdateProfileData> {
  private static final JsonMapper<ApiRequestData> parentObjectMapper =
      LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public UpdateProfileData parse(JsonParser jsonParser) throws IOException {
    UpdateProfileData instance = new UpdateProfileData();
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
      // Skips any nested object or array value so the next token is a key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UpdateProfileData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("birthday".equals(fieldName)) {
      // getValueAsLong gives 0 for JSON null or a value it cannot convert, and a numeric string
      // such as "42" becomes 42.
      instance.birthday = jsonParser.getValueAsLong();
    } else if ("firstname".equals(fieldName)) {
      instance.firstName = jsonParser.getValueAsString((String) null);
    } else if ("gender".equals(fieldName)) {
      instance.gender = jsonParser.getValueAsString((String) null);
    } else if ("lastname".equals(fieldName)) {
      instance.lastName = jsonParser.getValueAsString((String) null);
    } else if ("password".equals(fieldName)) {
      instance.password = jsonParser.getValueAsString((String) null);
    } else if ("rsid".equals(fieldName)) {
      instance.rsId = jsonParser.getValueAsString((String) null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UpdateProfileData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The birthday is a primitive with no null state, so it is always written, as 0 when never
    // set.
    jsonGenerator.writeNumberField("birthday", object.birthday);
    if (object.firstName != null) {
      jsonGenerator.writeStringField("firstname", object.firstName);
    }
    if (object.gender != null) {
      jsonGenerator.writeStringField("gender", object.gender);
    }
    if (object.lastName != null) {
      jsonGenerator.writeStringField("lastname", object.lastName);
    }
    // The password is written only when set, so an update without it sends no password key.
    if (object.password != null) {
      jsonGenerator.writeStringField("password", object.password);
    }
    if (object.rsId != null) {
      jsonGenerator.writeStringField("rsid", object.rsId);
    }
    // Passing false adds the parent's fields to this same object rather than opening a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
