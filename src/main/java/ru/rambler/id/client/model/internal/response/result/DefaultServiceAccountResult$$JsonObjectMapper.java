package ru.rambler.id.client.model.internal.response.result;

import com.b.a.a.d_2;
import com.b.a.a.g;
import com.b.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

public final class DefaultServiceAccountResult$$JsonObjectMapper extends JsonMapper<DefaultServiceAccountResult> {
  private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  /**
   * Returns null for non-object input; keys not known here go to ApiResult.
   */
  @Override
  public DefaultServiceAccountResult parse(g jp) throws IOException {
    DefaultServiceAccountResult instance = new DefaultServiceAccountResult();
    if (jp.c() == null) {
      jp.a();
    }
    if (jp.c() != j.START_OBJECT) {
      jp.b();
      return null;
    }
    while (jp.a() != j.END_OBJECT) {
      String fieldName = jp.d();
      jp.a();
      parseField(instance, fieldName, jp);
      jp.b();
    }
    return instance;
  }

  @Override
  public void parseField(DefaultServiceAccountResult instance, String fieldName, g jp) throws IOException {
    if ("account_id".equals(fieldName)) {
      instance.accountId = jp.a((String) null);
    } else if ("display_name".equals(fieldName)) {
      instance.displayName = jp.a((String) null);
    } else if ("found".equals(fieldName)) {
      // A JSON null gives null rather than 0; any other value is read as an int.
      instance.found = jp.c() == j.VALUE_NULL ? null : Integer.valueOf(jp.m());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(DefaultServiceAccountResult object, d_2 jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.c();
    }
    if (object.accountId != null) {
      jgen.a("account_id", object.accountId);
    }
    if (object.displayName != null) {
      jgen.a("display_name", object.displayName);
    }
    // Null fields are omitted from output instead of being written as JSON null.
    if (object.found != null) {
      jgen.a("found", object.found.intValue());
    }
    // Written with writeStartAndEnd false so parent fields share this object's braces.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.d();
    }
  }
}
