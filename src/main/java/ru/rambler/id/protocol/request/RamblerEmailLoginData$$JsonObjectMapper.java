/*
 * Reads and writes RamblerEmailLoginData as JSON for LoganSquare. parse loops over one object and
 * calls parseField for each key. parseField sets the three numeric fields and the login and
 * password strings, and passes unknown keys to the ApiRequestData mapper. serialize writes each
 * non-null field, then the parent's fields, into one object. A key missing from the input leaves
 * the class's field default in place, while an explicit JSON null replaces it with null.
 */
package ru.rambler.id.protocol.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import ru.rambler.id.client.model.internal.request.ApiRequestData;

public final class RamblerEmailLoginData$$JsonObjectMapper extends JsonMapper<RamblerEmailLoginData> {
  private static final JsonMapper<ApiRequestData> parentObjectMapper =
      LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public RamblerEmailLoginData parse(JsonParser jsonParser) throws IOException {
    RamblerEmailLoginData instance = new RamblerEmailLoginData();
    // Advances onto the first token only when the parser has not started yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // skipChildren after each field consumes nested structures that parseField did not read, so
    // the loop stays aligned on field names.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RamblerEmailLoginData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("create_web_token".equals(fieldName)) {
      // A JSON null stores null instead of throwing. Any other token goes through getIntValue,
      // which fails on non-numeric tokens.
      instance.createWebToken = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null;
    } else if ("expire".equals(fieldName)) {
      // Same null handling as above, but read as a long, so values beyond the int range are kept.
      instance.expire = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getLongValue() : null;
    } else if ("link_external_profile".equals(fieldName)) {
      instance.linkExternalProfile = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null;
    } else if ("login".equals(fieldName)) {
      instance.login = jsonParser.getValueAsString((String) null);
    } else if ("password".equals(fieldName)) {
      instance.password = jsonParser.getValueAsString((String) null);
    } else {
      // Keys not named above, including unknown ones, are handled by the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(RamblerEmailLoginData object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    // The numeric fields start non-null in the model, so they are written with their defaults
    // unless a caller sets them to null.
    if (object.createWebToken != null) {
      generator.writeNumberField("create_web_token", object.createWebToken);
    }
    if (object.expire != null) {
      generator.writeNumberField("expire", object.expire);
    }
    if (object.linkExternalProfile != null) {
      generator.writeNumberField("link_external_profile", object.linkExternalProfile);
    }
    if (object.login != null) {
      generator.writeStringField("login", object.login);
    }
    if (object.password != null) {
      generator.writeStringField("password", object.password);
    }
    // The parent's fields are appended inside the object this method opened.
    parentObjectMapper.serialize(object, generator, false);
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
