/*
 * Maps RegisterUserData to and from JSON for user registration. parse steps through the keys of
 * one object, and parseField assigns each known key and sends the rest to the ApiRequestData
 * mapper. The boxed fields birthday and geoid keep a JSON null as Java null, gender passes through
 * RequestTypeConverter, and via goes through its own mapper. serialize writes only non-null
 * fields, except that gender is always handed to the converter, and then lets the parent add its
 * keys inside the same object.
 */
package ru.rambler.id.client.model.internal.request;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.request.common.Via;
import ru.rambler.id.lib.converter.RequestTypeConverter;

public final class RegisterUserData$$JsonObjectMapper extends JsonMapper<RegisterUserData> {
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);
  /**
   * One static RequestTypeConverter instance converts the gender field in both directions.
   */
  protected static final RequestTypeConverter GENDER_CONVERTER = new RequestTypeConverter();

  private static final JsonMapper<Via> VIA_MAPPER = LoganSquare.mapperFor(Via.class);

  @Override
  public RegisterUserData parse(JsonParser jsonParser) throws IOException {
    // A new instance has every field null, so any key missing from the input stays null.
    RegisterUserData instance = new RegisterUserData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, such as a JSON null, ends parsing with a null result.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past a nested object or array left unread, such as an unknown key whose value is a
      // list, so the next nextToken lands on the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RegisterUserData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("backup_email".equals(fieldName)) {
      instance.backupEmail = jsonParser.getValueAsString((String) null);
    } else if ("birthday".equals(fieldName)) {
      // The VALUE_NULL test keeps a JSON null as a null Long; without it, getValueAsLong would
      // store 0. A numeric string such as "123" is converted to 123.
      instance.birthday = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(jsonParser.getValueAsLong()) : null;
    } else if ("domain".equals(fieldName)) {
      instance.domain = jsonParser.getValueAsString((String) null);
    } else if ("firstname".equals(fieldName)) {
      instance.firstname = jsonParser.getValueAsString((String) null);
    } else if ("gender".equals(fieldName)) {
      // How gender is read, including from a JSON null, is up to RequestTypeConverter.
      instance.gender = GENDER_CONVERTER.parse(jsonParser);
    } else if ("geoid".equals(fieldName)) {
      // Same null handling as birthday: null stays null, and other values go through
      // getValueAsInt, which gives 0 for a non-numeric string such as "abc".
      instance.geoid = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null;
    } else if ("lastname".equals(fieldName)) {
      instance.lastname = jsonParser.getValueAsString((String) null);
    } else if ("password".equals(fieldName)) {
      instance.password = jsonParser.getValueAsString((String) null);
    } else if ("__rpcOrderId".equals(fieldName)) {
      instance.rpcOrderId = jsonParser.getValueAsString((String) null);
    } else if ("__rpcOrderValue".equals(fieldName)) {
      instance.rpcOrderValue = jsonParser.getValueAsString((String) null);
    } else if ("username".equals(fieldName)) {
      instance.username = jsonParser.getValueAsString((String) null);
    } else if ("via".equals(fieldName)) {
      instance.via = VIA_MAPPER.parse(jsonParser);
    } else {
      // Keys not named above go to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(RegisterUserData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.backupEmail != null) {
      jsonGenerator.writeStringField("backup_email", object.backupEmail);
    }
    if (object.birthday != null) {
      // The boxed value is unboxed only after the null check, so these lines cannot throw on a
      // missing birthday or geoid.
      jsonGenerator.writeNumberField("birthday", object.birthday.longValue());
    }
    if (object.domain != null) {
      jsonGenerator.writeStringField("domain", object.domain);
    }
    if (object.firstname != null) {
      jsonGenerator.writeStringField("firstname", object.firstname);
    }
    // Called even when gender is null, with true so the converter writes the key itself; what
    // appears for null depends on the converter.
    GENDER_CONVERTER.serialize(object.gender, "gender", true, jsonGenerator);
    if (object.geoid != null) {
      jsonGenerator.writeNumberField("geoid", object.geoid.intValue());
    }
    if (object.lastname != null) {
      jsonGenerator.writeStringField("lastname", object.lastname);
    }
    if (object.password != null) {
      jsonGenerator.writeStringField("password", object.password);
    }
    if (object.rpcOrderId != null) {
      jsonGenerator.writeStringField("__rpcOrderId", object.rpcOrderId);
    }
    if (object.rpcOrderValue != null) {
      jsonGenerator.writeStringField("__rpcOrderValue", object.rpcOrderValue);
    }
    if (object.username != null) {
      jsonGenerator.writeStringField("username", object.username);
    }
    if (object.via != null) {
      jsonGenerator.writeFieldName("via");
      VIA_MAPPER.serialize(object.via, jsonGenerator, true);
    }
    // The parent appends its keys into the already open object and does not close it.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
