package ru.rambler.id.client.model.internal.response.result;

import com.b.a.a.d_2;
import com.b.a.a.g;
import com.b.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

public final class AuthResult$$JsonObjectMapper extends JsonMapper<AuthResult> {
  /**
   * Fields this mapper does not recognise go to the ApiResult mapper, so base fields are still
   * filled.
   */
  private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);
  /**
   * Static and shared, so the Session mapper is looked up only once for all uses.
   */
  private static final JsonMapper<AuthResult.Session> SESSION__JSONOBJECTMAPPER = LoganSquare.mapperFor(AuthResult.Session.class);

  @Override
  public AuthResult parse(g jsonParser) throws IOException {
    AuthResult instance = new AuthResult();
    // The parser is advanced once when no token has been read yet.
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Non-object input, including a JSON null, gives null.
    if (jsonParser.c() != j.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != j.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      // Skips any unread part of the value so the loop continues at the next field name.
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(AuthResult instance, String fieldName, g jsonParser) throws IOException {
    if ("session".equals(fieldName)) {
      // A session that is not an object comes back as null.
      instance.session = SESSION__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("rsid".equals(fieldName)) {
      // A JSON null rsid gives null, not a string.
      instance.rsid = jsonParser.a((String) null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }


  @Override
  public void serialize(AuthResult object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    // Null fields are left out rather than written as JSON null, so a round trip keeps them
    // missing.
    if (object.session != null) {
      jsonGenerator.a("session");
      SESSION__JSONOBJECTMAPPER.serialize(object.session, jsonGenerator, true);
    }

    if (object.rsid != null) {
      jsonGenerator.a("rsid", object.rsid);
    }

    // Base ApiResult fields are written after session and rsid, into the same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
