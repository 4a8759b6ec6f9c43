package ru.rambler.id.client.model.internal.response.result;

import com.b.a.a.d_2;
import com.b.a.a.g;
import com.b.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

/**
 * Mapper for CaptchaResult; keys it does not know go to the ApiResult mapper.
 */
public final class CaptchaResult$$JsonObjectMapper extends JsonMapper<CaptchaResult> {
  private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public CaptchaResult parse(g jsonParser) throws IOException {
    CaptchaResult instance = new CaptchaResult();
    // The parser is advanced once when nothing has been read yet.
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Non-object input gives null rather than an empty result.
    if (jsonParser.c() != j.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != j.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      // Skips any unread part of the value so the loop resumes on the next field name.
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(CaptchaResult instance, String fieldName, g jsonParser) throws IOException {
    // The whole key orderValue.b64 is compared as one literal string.
    if ("orderValue.b64".equals(fieldName)) {
      instance.orderValueB64 = jsonParser.a((String) null);
    } else if ("captcha_alphabet".equals(fieldName)) {
      instance.captchaAlphabet = jsonParser.a((String) null);
    } else if ("orderId".equals(fieldName)) {
      instance.orderId = jsonParser.a((String) null);
    } else {
      // Any other key, including base fields, is passed to ApiResult.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }


  @Override
  public void serialize(CaptchaResult object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    // Null fields are left out of the output entirely.
    if (object.orderValueB64 != null) {
      jsonGenerator.a("orderValue.b64", object.orderValueB64);
    }

    if (object.captchaAlphabet != null) {
      jsonGenerator.a("captcha_alphabet", object.captchaAlphabet);
    }

    if (object.orderId != null) {
      jsonGenerator.a("orderId", object.orderId);
    }

    // Base fields are written after the three captcha fields, into the same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
