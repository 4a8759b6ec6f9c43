package ru.rambler.id.client.model.internal.response.result;

import com.b.a.a.d_2;
import com.b.a.a.g;
import com.b.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

/**
 * Reads and writes LimitExceedResult; unknown keys go to ApiResult.
 */
public final class LimitExceedResult$$JsonObjectMapper extends JsonMapper<LimitExceedResult> {
  private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public LimitExceedResult parse(g jp) throws IOException {
    LimitExceedResult instance = new LimitExceedResult();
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
  public void parseField(LimitExceedResult instance, String fieldName, g jp) throws IOException {
    if ("passable_by_captcha".equals(fieldName)) {
      // Read as a long and as a double below; there is no null check, so JSON null gives the
      // library default.
      instance.passableByCaptcha = jp.n();
    } else if ("wait_at_least".equals(fieldName)) {
      instance.waitAtLeast = jp.o();
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(LimitExceedResult object, d_2 jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.c();
    }
    // Both primitives are always written, so absent inputs come back out as 0 and 0.0.
    jgen.a("passable_by_captcha", object.passableByCaptcha);
    jgen.a("wait_at_least", object.waitAtLeast);
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.d();
    }
  }
}
