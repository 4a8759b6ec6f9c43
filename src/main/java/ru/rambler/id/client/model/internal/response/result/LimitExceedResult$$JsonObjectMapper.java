package ru.rambler.id.client.model.internal.response.result;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

/**
 * Maps LimitExceedResult to and from JSON. parseField reads passable_by_captcha as a long and
 * wait_at_least as a double, passing every other key to the ApiResult mapper. serialize always
 * writes both numbers and then merges the ApiResult fields into the same object. Missing keys
 * therefore come back as 0 after a round trip.
 */
public final class LimitExceedResult$$JsonObjectMapper extends JsonMapper<LimitExceedResult> {
  private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public LimitExceedResult parse(JsonParser jp) throws IOException {
    LimitExceedResult instance = new LimitExceedResult();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      // A top-level value that is not an object yields null.
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips any unread nested values so that the next token read is a key.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LimitExceedResult instance, String fieldName, JsonParser jp) throws IOException {
    if ("passable_by_captcha".equals(fieldName)) {
      // Coerced with getValueAsLong, so JSON null gives 0 and true gives 1.
      instance.passableByCaptcha = jp.getValueAsLong();
    } else if ("wait_at_least".equals(fieldName)) {
      // getValueAsDouble turns an integer 30 into 30.0 and the string "1.5" into 1.5. Null or
      // unparsable text gives 0.0.
      instance.waitAtLeast = jp.getValueAsDouble();
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(LimitExceedResult object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // Both primitives are written unconditionally, so an instance built from {} serializes with
    // both keys set to 0.
    jgen.writeNumberField("passable_by_captcha", object.passableByCaptcha);
    jgen.writeNumberField("wait_at_least", object.waitAtLeast);
    // false merges the ApiResult fields beside the two numbers.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
