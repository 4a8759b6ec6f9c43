package ru.rambler.id.client.model.internal.response.result;

import com.b.a.a.d_2;
import com.b.a.a.g;
import com.b.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

public final class GetEmailAccountInfoResult$$JsonObjectMapper extends JsonMapper<GetEmailAccountInfoResult> {
  private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public GetEmailAccountInfoResult parse(g jp) throws IOException {
    GetEmailAccountInfoResult instance = new GetEmailAccountInfoResult();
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

  /**
   * Primitive fields get no null check, so a JSON null here becomes the library's default value.
   */
  @Override
  public void parseField(GetEmailAccountInfoResult instance, String fieldName, g jp) throws IOException {
    if ("domainIsTrusted".equals(fieldName)) {
      instance.domainIsTrusted = jp.m();
    } else if ("error".equals(fieldName)) {
      instance.error = jp.a((String) null);
    } else if ("exists".equals(fieldName)) {
      // Read through the parser's boolean accessor; absence leaves false.
      instance.exists = jp.p();
    } else if ("type".equals(fieldName)) {
      instance.type = jp.a((String) null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(GetEmailAccountInfoResult object, d_2 jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.c();
    }
    // Primitives are always written, so absent inputs come back out as 0 and false.
    jgen.a("domainIsTrusted", object.domainIsTrusted);
    if (object.error != null) {
      jgen.a("error", object.error);
    }
    jgen.a("exists", object.exists);
    if (object.type != null) {
      jgen.a("type", object.type);
    }
    // ApiResult fields follow inside the same object.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.d();
    }
  }
}
