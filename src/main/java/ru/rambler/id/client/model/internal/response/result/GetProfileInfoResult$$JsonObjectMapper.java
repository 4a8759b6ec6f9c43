package ru.rambler.id.client.model.internal.response.result;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;
import ru.rambler.id.lib.data.FullProfileData;

/**
 * Maps GetProfileInfoResult to and from JSON. parse walks one object. parseField hands the profile
 * value to the FullProfileData mapper and passes other keys to the ApiResult mapper. serialize
 * writes profile as a nested object, then merges the ApiResult fields into the outer one. Both
 * mappers are looked up once and shared across calls.
 */
public final class GetProfileInfoResult$$JsonObjectMapper extends JsonMapper<GetProfileInfoResult> {
  private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);
  /**
   * Mapper for the nested profile value, fetched once from LoganSquare.
   */
  private static final JsonMapper<FullProfileData> RU_RAMBLER_ID_LIB_DATA_FULLPROFILEDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(FullProfileData.class);

  @Override
  public GetProfileInfoResult parse(JsonParser jp) throws IOException {
    GetProfileInfoResult instance = new GetProfileInfoResult();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      // A top-level value that is not an object gives null, so the profile cannot be reached.
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips unread nested values so that the next nextToken reads a key.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetProfileInfoResult instance, String fieldName, JsonParser jp) throws IOException {
    if ("profile".equals(fieldName)) {
      // The parser is already on the profile value when this is called, and whatever that mapper
      // returns, including null, replaces the field.
      instance.profile = RU_RAMBLER_ID_LIB_DATA_FULLPROFILEDATA__JSONOBJECTMAPPER.parse(jp);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(GetProfileInfoResult object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.profile != null) {
      jgen.writeFieldName("profile");
      // true gives the profile its own braces under the profile key.
      RU_RAMBLER_ID_LIB_DATA_FULLPROFILEDATA__JSONOBJECTMAPPER.serialize(object.profile, jgen, true);
    }
    // false merges the ApiResult fields into this object instead of nesting them.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
