/*
 * Reads and writes the fifteen fields of AuthResult.Session. parse walks one JSON object and
 * parseField matches each name against fixed keys, storing text as String and numbers as boxed
 * Integer or Long, so an absent or JSON null value stays null. An unmatched name matches no branch
 * and is dropped, and parse then skips any nested value it had. serialize writes only non-null
 * fields, under the same keys parseField reads, so a parsed session is written back with the same
 * keys and values.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Session has no JSON parent type, so no parent mapper is held.
 */
public final class AuthResult$Session$$JsonObjectMapper extends JsonMapper<AuthResult.Session> {
  @Override
  public AuthResult.Session parse(JsonParser jsonParser) throws IOException {
    AuthResult.Session instance = new AuthResult.Session();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object gives null, and the caller's session field stays null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For an unknown key holding an object or array, this skips the whole value.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AuthResult.Session instance, String fieldName, JsonParser jsonParser) throws IOException {
    // No final else: a field name outside these keys is ignored.
    if ("creds_type".equals(fieldName)) {
      instance.credsType = jsonParser.getValueAsString((String) null);
    } else if ("creds_uid".equals(fieldName)) {
      instance.credsUid = jsonParser.getValueAsString((String) null);
    } else if ("firstname".equals(fieldName)) {
      instance.firstname = jsonParser.getValueAsString((String) null);
    } else if ("foreign_user".equals(fieldName)) {
      // The VALUE_NULL check keeps JSON null apart from zero, since getValueAsInt would return 0
      // for it. Numeric text is also parsed, so "7" gives 7.
      instance.foreignUser = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : (Integer) Integer.valueOf(jsonParser.getValueAsInt());
    } else if ("lastname".equals(fieldName)) {
      instance.lastname = jsonParser.getValueAsString((String) null);
    } else if ("login".equals(fieldName)) {
      instance.login = jsonParser.getValueAsString((String) null);
    } else if ("login_ip".equals(fieldName)) {
      instance.loginIp = jsonParser.getValueAsString((String) null);
    } else if ("login_time".equals(fieldName)) {
      // Same null rule for a long. Both 1500 and the string "1500" give 1500, and null gives null.
      instance.loginTime = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : (Long) Long.valueOf(jsonParser.getValueAsLong());
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString((String) null);
    } else if ("provider".equals(fieldName)) {
      instance.provider = jsonParser.getValueAsString((String) null);
    } else if ("rkey".equals(fieldName)) {
      instance.rkey = jsonParser.getValueAsString((String) null);
    } else if ("_session_id".equals(fieldName)) {
      // The JSON key has a leading underscore, unlike the Java field name.
      instance.sessionId = jsonParser.getValueAsString((String) null);
    } else if ("time".equals(fieldName)) {
      // time, ttd and ttl all use the same null-preserving pattern.
      instance.time = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : (Long) Long.valueOf(jsonParser.getValueAsLong());
    } else if ("ttd".equals(fieldName)) {
      instance.ttd = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : (Long) Long.valueOf(jsonParser.getValueAsLong());
    } else if ("ttl".equals(fieldName)) {
      instance.ttl = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : (Long) Long.valueOf(jsonParser.getValueAsLong());
    }
  }


  @Override
  public void serialize(AuthResult.Session object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.credsType != null) {
      jsonGenerator.writeStringField("creds_type", object.credsType);
    }

    if (object.credsUid != null) {
      jsonGenerator.writeStringField("creds_uid", object.credsUid);
    }

    if (object.firstname != null) {
      jsonGenerator.writeStringField("firstname", object.firstname);
    }

    if (object.foreignUser != null) {
      // Unboxed with intValue and written as a JSON number, not a string.
      jsonGenerator.writeNumberField("foreign_user", object.foreignUser.intValue());
    }

    if (object.lastname != null) {
      jsonGenerator.writeStringField("lastname", object.lastname);
    }

    if (object.login != null) {
      jsonGenerator.writeStringField("login", object.login);
    }

    if (object.loginIp != null) {
      jsonGenerator.writeStringField("login_ip", object.loginIp);
    }

    if (object.loginTime != null) {
      jsonGenerator.writeNumberField("login_time", object.loginTime.longValue());
    }

    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }

    if (object.provider != null) {
      jsonGenerator.writeStringField("provider", object.provider);
    }

    if (object.rkey != null) {
      jsonGenerator.writeStringField("rkey", object.rkey);
    }

    if (object.sessionId != null) {
      // Written back under "_session_id" so the output parses into sessionId again.
      jsonGenerator.writeStringField("_session_id", object.sessionId);
    }

    if (object.time != null) {
      jsonGenerator.writeNumberField("time", object.time.longValue());
    }

    if (object.ttd != null) {
      jsonGenerator.writeNumberField("ttd", object.ttd.longValue());
    }

    if (object.ttl != null) {
      jsonGenerator.writeNumberField("ttl", object.ttl.longValue());
    }

    // Closes the object only if this call opened it.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
