/*
 * Converts the email login request model to and from one JSON object. parse loops over the keys,
 * and parseField stores login, password, via and the numeric options, passing any other key to the
 * ApiRequestData mapper. serialize always writes the three numbers, writes login, password and via
 * only when they are set, and then appends the parent's keys into the same object. The nested via
 * object is handled by its own mapper in both directions.
 */
package ru.rambler.id.client.model.internal.request;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.request.common.Via;

public final class RamblerEmailLoginData$$JsonObjectMapper extends JsonMapper<RamblerEmailLoginData> {
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  /**
   * Static mapper reused for the nested via object; its parse is called with the parser already on
   * the value token.
   */
  private static final JsonMapper<Via> VIA_MAPPER = LoganSquare.mapperFor(Via.class);

  @Override
  public RamblerEmailLoginData parse(JsonParser jsonParser) throws IOException {
    RamblerEmailLoginData instance = new RamblerEmailLoginData();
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
  public void parseField(RamblerEmailLoginData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("create_web_token".equals(fieldName)) {
      // A JSON null or non-numeric value sets these primitives to 0, which overrides the expire
      // default of 2,592,000.
      instance.createWebToken = jsonParser.getValueAsInt();
    } else if ("expire".equals(fieldName)) {
      instance.expire = jsonParser.getValueAsLong();
    } else if ("link_external_profile".equals(fieldName)) {
      instance.linkExternalProfile = jsonParser.getValueAsInt();
    } else if ("login".equals(fieldName)) {
      instance.login = jsonParser.getValueAsString((String) null);
    } else if ("password".equals(fieldName)) {
      instance.password = jsonParser.getValueAsString((String) null);
    } else if ("via".equals(fieldName)) {
      // The parser sits on the value token when the nested mapper is called, matching how parse in
      // this class expects to be entered.
      instance.via = VIA_MAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(RamblerEmailLoginData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The numeric options have no unset state, so create_web_token, expire and
    // link_external_profile appear in every output; a fresh instance writes 0, 2592000 and 0.
    jsonGenerator.writeNumberField("create_web_token", object.createWebToken);
    jsonGenerator.writeNumberField("expire", object.expire);
    jsonGenerator.writeNumberField("link_external_profile", object.linkExternalProfile);
    if (object.login != null) {
      jsonGenerator.writeStringField("login", object.login);
    }
    if (object.password != null) {
      jsonGenerator.writeStringField("password", object.password);
    }
    // The field name is written first because the nested mapper is told to open and close its own
    // object.
    if (object.via != null) {
      jsonGenerator.writeFieldName("via");
      VIA_MAPPER.serialize(object.via, jsonGenerator, true);
    }
    // Parent keys are added after this class's keys, without a second object start or end.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
