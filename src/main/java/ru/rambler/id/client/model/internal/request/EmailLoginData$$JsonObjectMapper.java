/*
 * Maps EmailLoginData to and from JSON: login and password strings, two int options, and a nested
 * Via object, plus the fields of ApiRequestData. parse reads one object and routes each key
 * through parseField, which handles these five keys and passes the rest to the parent mapper.
 * serialize always writes both ints, writes the strings and via only when they are non-null, then
 * adds the parent's fields. A null instance passed to serialize would fail on the first field
 * access.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import ru.rambler.id.client.model.internal.request.common.Via;

public final class EmailLoginData$$JsonObjectMapper extends JsonMapper<EmailLoginData> {
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  /**
   * Nested mapper for the via object. It is used both to read a nested object during parse and to
   * write one during serialize.
   */
  private static final JsonMapper<Via> VIA__MAPPER = LoganSquare.mapperFor(Via.class);

  @Override
  public EmailLoginData parse(JsonParser jsonParser) throws IOException {
    EmailLoginData instance = new EmailLoginData();
    // Advances only when the parser has not been read yet, so a caller that already sits on the
    // start token is not moved past it.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads one key, moves to its value, lets parseField store it, and skips anything
    // parseField left unread.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EmailLoginData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("create_web_token".equals(fieldName)) {
      // A non-numeric value, a missing number or JSON null gives 0, which is also the field's
      // default.
      instance.createWebToken = jsonParser.getValueAsInt();
      return;
    }
    if ("link_external_profile".equals(fieldName)) {
      instance.linkExternalProfile = jsonParser.getValueAsInt();
      return;
    }
    if ("login".equals(fieldName)) {
      instance.login = jsonParser.getValueAsString((String) null);
      return;
    }
    if ("password".equals(fieldName)) {
      instance.password = jsonParser.getValueAsString((String) null);
      return;
    }
    if ("via".equals(fieldName)) {
      // The Via mapper consumes the whole nested object. If "via" holds something other than an
      // object, it gives null.
      instance.via = VIA__MAPPER.parse(jsonParser);
      return;
    }
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(EmailLoginData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Both ints are written on every call, so a request always sends them, as 0 when they were not
    // set.
    jsonGenerator.writeNumberField("create_web_token", object.createWebToken);
    jsonGenerator.writeNumberField("link_external_profile", object.linkExternalProfile);
    if (object.login != null) {
      jsonGenerator.writeStringField("login", object.login);
    }

    if (object.password != null) {
      jsonGenerator.writeStringField("password", object.password);
    }

    if (object.via != null) {
      // The key is written here and the Via mapper is called with true so that it opens and closes
      // its own braces, e.g. "via":{...}.
      jsonGenerator.writeFieldName("via");
      VIA__MAPPER.serialize(object.via, jsonGenerator, true);
    }

    // Inherited fields follow the login fields inside the same braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
