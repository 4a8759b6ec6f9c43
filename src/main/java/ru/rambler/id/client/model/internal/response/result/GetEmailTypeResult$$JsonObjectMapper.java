package ru.rambler.id.client.model.internal.response.result;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

/**
 * Maps GetEmailTypeResult to and from JSON. parseField hands the value of the result key to a
 * nested mapper for GetEmailTypeResult.Result and passes every other key to the ApiResult mapper.
 * serialize writes result as its own nested object and then merges the ApiResult fields into the
 * outer one. The two static mappers are fetched once and shared.
 */
public final class GetEmailTypeResult$$JsonObjectMapper extends JsonMapper<GetEmailTypeResult> {
  private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);
  /**
   * Mapper for the nested object under result, fetched once from LoganSquare.
   */
  private static final JsonMapper<GetEmailTypeResult.Result> RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_RESPONSE_RESULT_GETEMAILTYPERESULT_RESULT__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetEmailTypeResult.Result.class);

  @Override
  public GetEmailTypeResult parse(JsonParser jp) throws IOException {
    GetEmailTypeResult instance = new GetEmailTypeResult();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      // A top-level array or scalar yields null instead of an instance.
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // After a nested result object, the parser sits on its END_OBJECT, so this does nothing
      // there. It only skips unread objects or arrays under other keys.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetEmailTypeResult instance, String fieldName, JsonParser jp) throws IOException {
    if ("result".equals(fieldName)) {
      // The parser already sits on the value, so the nested parse starts there without advancing.
      // If the value is not an object, such as JSON null, result becomes null.
      instance.result = RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_RESPONSE_RESULT_GETEMAILTYPERESULT_RESULT__JSONOBJECTMAPPER.parse(jp);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(GetEmailTypeResult object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.result != null) {
      jgen.writeFieldName("result");
      // true makes the nested mapper write its own braces after the field name, for example
      // "result":{"type":"x"}.
      RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_RESPONSE_RESULT_GETEMAILTYPERESULT_RESULT__JSONOBJECTMAPPER.serialize(object.result, jgen, true);
    }
    // Unlike the nested call, false here merges the ApiResult fields into the outer object.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
