package ru.rambler.id.client.model.internal.response.result;

import com.b.a.a.d_2;
import com.b.a.a.g;
import com.b.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

/**
 * Reads and writes CreateSessionFromAuthTokenResult; keys it does not know go to the ApiResult
 * mapper.
 */
public final class CreateSessionFromAuthTokenResult$$JsonObjectMapper extends JsonMapper<CreateSessionFromAuthTokenResult> {
  private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public CreateSessionFromAuthTokenResult parse(g jp) throws IOException {
    CreateSessionFromAuthTokenResult instance = new CreateSessionFromAuthTokenResult();
    // A parser with no current token is advanced once so parsing can start at the stream's first
    // token.
    if (jp.c() == null) {
      jp.a();
    }
    // Anything other than an object is skipped whole and yields null rather than a partly filled
    // instance.
    if (jp.c() != j.START_OBJECT) {
      jp.b();
      return null;
    }
    while (jp.a() != j.END_OBJECT) {
      String fieldName = jp.d();
      // Moves from the field name onto its value before parseField reads it.
      jp.a();
      parseField(instance, fieldName, jp);
      // Skips any nested value parseField left unread, so the loop always resumes at the next
      // field name.
      jp.b();
    }
    return instance;
  }

  @Override
  public void parseField(CreateSessionFromAuthTokenResult instance, String fieldName, g jp) throws IOException {
    if ("rsid".equals(fieldName)) {
      instance.rsid = jp.a((String) null);
    } else {
      // Unknown keys are handed to ApiResult, which decides whether they are stored or ignored.
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(CreateSessionFromAuthTokenResult object, d_2 jgen, boolean writeStartAndEnd) throws IOException {
    // False when called as a parent or nested mapper, whose caller already owns the enclosing
    // braces.
    if (writeStartAndEnd) {
      jgen.c();
    }
    if (object.rsid != null) {
      jgen.a("rsid", object.rsid);
    }
    // Parent fields are written inside this same object, after the subclass fields.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.d();
    }
  }
}
