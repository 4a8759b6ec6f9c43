package ru.rambler.id.client.model.internal.response.result;

import com.b.a.a.d_2;
import com.b.a.a.g;
import com.b.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

/**
 * Reads and writes IsRegisteredResult; unknown keys go to ApiResult.
 */
public final class IsRegisteredResult$$JsonObjectMapper extends JsonMapper<IsRegisteredResult> {
  private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public IsRegisteredResult parse(g jp) throws IOException {
    IsRegisteredResult instance = new IsRegisteredResult();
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
  public void parseField(IsRegisteredResult instance, String fieldName, g jp) throws IOException {
    if ("found".equals(fieldName)) {
      // A JSON null stays null; any other value is read as an int.
      instance.found = jp.c() == j.VALUE_NULL ? null : Integer.valueOf(jp.m());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(IsRegisteredResult object, d_2 jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.c();
    }
    // Omitted when null, so a missing "found" is not turned into 0 on output.
    if (object.found != null) {
      jgen.a("found", object.found.intValue());
    }
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.d();
    }
  }
}
