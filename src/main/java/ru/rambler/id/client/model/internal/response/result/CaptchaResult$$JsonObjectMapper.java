/*
 * Maps CaptchaResult to and from JSON. parseField fills three string fields by exact key match,
 * one key holding a dot, and sends any other name to the ApiResult mapper, so inherited fields are
 * parsed in the same pass. parse drives the token loop over one object. serialize writes the
 * non-null strings, then the parent's fields, inside one object when writeStartAndEnd is true.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

public final class CaptchaResult$$JsonObjectMapper extends JsonMapper<CaptchaResult> {
  /**
   * Static mapper for ApiResult, shared by every instance of this mapper.
   */
  private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public CaptchaResult parse(JsonParser jsonParser) throws IOException {
    CaptchaResult instance = new CaptchaResult();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input is skipped whole and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value that was not consumed, including an unknown key's object.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CaptchaResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The dotted name is compared as a literal key; it is not treated as a path into a nested
    // "orderValue" object.
    if ("orderValue.b64".equals(fieldName)) {
      // A JSON null or a nested object sets null; numbers and booleans become their text.
      instance.orderValueB64 = jsonParser.getValueAsString((String) null);
    } else if ("captcha_alphabet".equals(fieldName)) {
      instance.captchaAlphabet = jsonParser.getValueAsString((String) null);
    } else if ("orderId".equals(fieldName)) {
      instance.orderId = jsonParser.getValueAsString((String) null);
    } else {
      // All other names, including the parent's own, go to the ApiResult mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }


  @Override
  public void serialize(CaptchaResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null fields are left out instead of written as JSON null.
    if (object.orderValueB64 != null) {
      jsonGenerator.writeStringField("orderValue.b64", object.orderValueB64);
    }

    if (object.captchaAlphabet != null) {
      jsonGenerator.writeStringField("captcha_alphabet", object.captchaAlphabet);
    }

    if (object.orderId != null) {
      jsonGenerator.writeStringField("orderId", object.orderId);
    }

    // false: the parent's fields are written into this object, after the three strings.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
