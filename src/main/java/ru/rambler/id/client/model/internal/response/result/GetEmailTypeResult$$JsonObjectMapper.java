package ru.rambler.id.client.model.internal.response.result;

import com.b.a.a.d_2;
import com.b.a.a.g;
import com.b.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

public final class GetEmailTypeResult$$JsonObjectMapper extends JsonMapper<GetEmailTypeResult> {
  private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);
  /**
   * Cached mapper for the nested Result, looked up once per class load.
   */
  private static final JsonMapper<GetEmailTypeResult.Result> RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_RESPONSE_RESULT_GETEMAILTYPERESULT_RESULT__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetEmailTypeResult.Result.class);

  @Override
  public GetEmailTypeResult parse(g jp) throws IOException {
    GetEmailTypeResult instance = new GetEmailTypeResult();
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
  public void parseField(GetEmailTypeResult instance, String fieldName, g jp) throws IOException {
    if ("result".equals(fieldName)) {
      // The nested mapper returns null when "result" is not an object, leaving the field null.
      instance.result = RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_RESPONSE_RESULT_GETEMAILTYPERESULT_RESULT__JSONOBJECTMAPPER.parse(jp);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(GetEmailTypeResult object, d_2 jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.c();
    }
    if (object.result != null) {
      jgen.a("result");
      // True here because the nested value needs its own braces, unlike the parent call below.
      RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_RESPONSE_RESULT_GETEMAILTYPERESULT_RESULT__JSONOBJECTMAPPER.serialize(object.result, jgen, true);
    }
    // Parent fields are written after the nested object closes, at the outer level.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.d();
    }
  }
}
