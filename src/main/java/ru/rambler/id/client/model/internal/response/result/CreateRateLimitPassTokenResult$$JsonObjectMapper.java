package ru.rambler.id.client.model.internal.response.result;

import com.b.a.a.d_2;
import com.b.a.a.g;
import com.b.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

/**
 * Mapper for CreateRateLimitPassTokenResult; unknown keys are passed to the ApiResult mapper.
 */
public final class CreateRateLimitPassTokenResult$$JsonObjectMapper extends JsonMapper<CreateRateLimitPassTokenResult> {
  private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public CreateRateLimitPassTokenResult parse(g jsonParser) throws IOException {
    CreateRateLimitPassTokenResult instance = new CreateRateLimitPassTokenResult();
    // The parser is advanced once when no token has been read yet.
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Input that is not an object is skipped, and parse returns null.
    if (jsonParser.c() != j.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != j.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      // Skipping children keeps nested values from being read as field names.
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(CreateRateLimitPassTokenResult instance, String fieldName, g jsonParser) throws IOException {
    if ("passId".equals(fieldName)) {
      instance.passId = jsonParser.a((String) null);
    } else if ("passValue".equals(fieldName)) {
      instance.passValue = jsonParser.a((String) null);
    } else {
      // Base ApiResult fields are parsed by the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }


  @Override
  public void serialize(CreateRateLimitPassTokenResult object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    // Null fields are left out, so a missing key stays missing after a round trip.
    if (object.passId != null) {
      jsonGenerator.a("passId", object.passId);
    }

    if (object.passValue != null) {
      jsonGenerator.a("passValue", object.passValue);
    }

    // False keeps the parent from opening a second object inside this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
