package ru.rambler.id.client.model.internal.response.result;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

/**
 * Maps GetEmailAccountInfoResult to and from JSON. parse walks one object and lets parseField set
 * exists, error, type and domainIsTrusted, passing other keys to the ApiResult mapper. serialize
 * always writes the two primitive fields, writes the two strings only when they are non-null, and
 * then adds the ApiResult fields.
 */
public final class GetEmailAccountInfoResult$$JsonObjectMapper extends JsonMapper<GetEmailAccountInfoResult> {
  private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public GetEmailAccountInfoResult parse(JsonParser jp) throws IOException {
    GetEmailAccountInfoResult instance = new GetEmailAccountInfoResult();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      // A top-level value that is not an object gives null instead of an instance with default
      // values.
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips nested content that parseField did not read, keeping the loop on key boundaries.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetEmailAccountInfoResult instance, String fieldName, JsonParser jp) throws IOException {
    if ("domainIsTrusted".equals(fieldName)) {
      // Coerced with getValueAsInt into a primitive, so JSON null or a non-numeric string gives 0
      // and true gives 1.
      instance.domainIsTrusted = jp.getValueAsInt();
    } else if ("error".equals(fieldName)) {
      // Numbers and booleans become text. Null, objects and arrays give null.
      instance.error = jp.getValueAsString((String) null);
    } else if ("exists".equals(fieldName)) {
      // getValueAsBoolean gives true for true, a non-zero integer or the string "true". Anything
      // else, including null, gives false.
      instance.exists = jp.getValueAsBoolean();
    } else if ("type".equals(fieldName)) {
      instance.type = jp.getValueAsString((String) null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(GetEmailAccountInfoResult object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // Written unconditionally, so a missing key that was read as 0 comes back out as
    // "domainIsTrusted":0.
    jgen.writeNumberField("domainIsTrusted", object.domainIsTrusted);
    if (object.error != null) {
      jgen.writeStringField("error", object.error);
    }
    // Always written, so an absent exists key is serialized as false.
    jgen.writeBooleanField("exists", object.exists);
    if (object.type != null) {
      jgen.writeStringField("type", object.type);
    }
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
