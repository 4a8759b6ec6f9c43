package ru.rambler.id.client.model.internal.response.result;

import com.b.a.a.d_2;
import com.b.a.a.g;
import com.b.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;
import ru.rambler.id.lib.data.FullProfileData;

public final class GetProfileInfoResult$$JsonObjectMapper extends JsonMapper<GetProfileInfoResult> {
  private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);
  /**
   * Profile mapper cached once, reused by parse and serialize.
   */
  private static final JsonMapper<FullProfileData> RU_RAMBLER_ID_LIB_DATA_FULLPROFILEDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(FullProfileData.class);

  @Override
  public GetProfileInfoResult parse(g jp) throws IOException {
    GetProfileInfoResult instance = new GetProfileInfoResult();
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
  public void parseField(GetProfileInfoResult instance, String fieldName, g jp) throws IOException {
    if ("profile".equals(fieldName)) {
      // Delegates to the FullProfileData mapper, which returns null for non-object values.
      instance.profile = RU_RAMBLER_ID_LIB_DATA_FULLPROFILEDATA__JSONOBJECTMAPPER.parse(jp);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(GetProfileInfoResult object, d_2 jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.c();
    }
    if (object.profile != null) {
      // The key is written first; the nested mapper then writes the value with its own braces.
      jgen.a("profile");
      RU_RAMBLER_ID_LIB_DATA_FULLPROFILEDATA__JSONOBJECTMAPPER.serialize(object.profile, jgen, true);
    }
    // ApiResult fields are appended after the profile.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.d();
    }
  }
}
