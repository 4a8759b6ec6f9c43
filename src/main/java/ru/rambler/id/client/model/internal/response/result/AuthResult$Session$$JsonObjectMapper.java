package ru.rambler.id.client.model.internal.response.result;

import com.b.a.a.d_2;
import com.b.a.a.g;
import com.b.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Mapper for AuthResult.Session; it has no parent, so keys it does not know are ignored.
 */
public final class AuthResult$Session$$JsonObjectMapper extends JsonMapper<AuthResult.Session> {
  @Override
  public AuthResult.Session parse(g jsonParser) throws IOException {
    AuthResult.Session instance = new AuthResult.Session();
    // The parser is advanced once when no token has been read yet.
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Non-object input gives null, leaving AuthResult.session null.
    if (jsonParser.c() != j.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != j.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      // Skipping children here is what lets unknown keys, even nested objects, be ignored.
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(AuthResult.Session instance, String fieldName, g jsonParser) throws IOException {
    if ("creds_type".equals(fieldName)) {
      instance.credsType = jsonParser.a((String) null);
    } else if ("creds_uid".equals(fieldName)) {
      instance.credsUid = jsonParser.a((String) null);
    } else if ("firstname".equals(fieldName)) {
      instance.firstname = jsonParser.a((String) null);
    } else if ("foreign_user".equals(fieldName)) {
      // A JSON null is checked first so it gives null instead of 0.
      instance.foreignUser = jsonParser.c() == j.VALUE_NULL ? null : (Integer) Integer.valueOf(jsonParser.m());
    } else if ("lastname".equals(fieldName)) {
      instance.lastname = jsonParser.a((String) null);
    } else if ("login".equals(fieldName)) {
      instance.login = jsonParser.a((String) null);
    } else if ("login_ip".equals(fieldName)) {
      instance.loginIp = jsonParser.a((String) null);
    } else if ("login_time".equals(fieldName)) {
      // A null login_time stays null; any other value is read as a long.
      instance.loginTime = jsonParser.c() == j.VALUE_NULL ? null : (Long) Long.valueOf(jsonParser.n());
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.a((String) null);
    } else if ("provider".equals(fieldName)) {
      instance.provider = jsonParser.a((String) null);
    } else if ("rkey".equals(fieldName)) {
      instance.rkey = jsonParser.a((String) null);
    } else if ("_session_id".equals(fieldName)) {
      instance.sessionId = jsonParser.a((String) null);
    } else if ("time".equals(fieldName)) {
      instance.time = jsonParser.c() == j.VALUE_NULL ? null : (Long) Long.valueOf(jsonParser.n());
    } else if ("ttd".equals(fieldName)) {
      // Each numeric field tests for JSON null first so a missing value is never 0.
      instance.ttd = jsonParser.c() == j.VALUE_NULL ? null : (Long) Long.valueOf(jsonParser.n());
    } else if ("ttl".equals(fieldName)) {
      instance.ttl = jsonParser.c() == j.VALUE_NULL ? null : (Long) Long.valueOf(jsonParser.n());
    }
  }


  @Override
  public void serialize(AuthResult.Session object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    // Only non-null fields are written; null ones are left out, not written as JSON null.
    if (object.credsType != null) {
      jsonGenerator.a("creds_type", object.credsType);
    }

    if (object.credsUid != null) {
      jsonGenerator.a("creds_uid", object.credsUid);
    }

    if (object.firstname != null) {
      jsonGenerator.a("firstname", object.firstname);
    }

    if (object.foreignUser != null) {
      // Written as a JSON number, which matches how parseField reads it back.
      jsonGenerator.a("foreign_user", object.foreignUser.intValue());
    }

    if (object.lastname != null) {
      jsonGenerator.a("lastname", object.lastname);
    }

    if (object.login != null) {
      jsonGenerator.a("login", object.login);
    }

    if (object.loginIp != null) {
      jsonGenerator.a("login_ip", object.loginIp);
    }

    if (object.loginTime != null) {
      jsonGenerator.a("login_time", object.loginTime.longValue());
    }

    if (object.name != null) {
      jsonGenerator.a("name", object.name);
    }

    if (object.provider != null) {
      jsonGenerator.a("provider", object.provider);
    }

    if (object.rkey != null) {
      jsonGenerator.a("rkey", object.rkey);
    }

    if (object.sessionId != null) {
      // Written under the JSON key _session_id, which differs from the Java field name sessionId.
      jsonGenerator.a("_session_id", object.sessionId);
    }

    if (object.time != null) {
      jsonGenerator.a("time", object.time.longValue());
    }

    if (object.ttd != null) {
      jsonGenerator.a("ttd", object.ttd.longValue());
    }

    if (object.ttl != null) {
      jsonGenerator.a("ttl", object.ttl.longValue());
    }

    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
