package ru.rambler.id.client.model.internal.response;

import com.b.a.a.d_2;
import com.b.a.a.g;
import com.b.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.response.result.RegisterExternalEmailResult;

/**
 * Mapper for RegisterExternalEmailResponse; it has no fields of its own and passes each field to
 * the mapper of ApiResponse<RegisterExternalEmailResult>.
 */
public final class RegisterExternalEmailResponse$$JsonObjectMapper extends JsonMapper<RegisterExternalEmailResponse> {
  /**
   * Built from a ParameterizedType so the parent mapper keeps the RegisterExternalEmailResult type
   * argument.
   */
  private JsonMapper<ApiResponse<RegisterExternalEmailResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<RegisterExternalEmailResult>>() {});

  @Override
  public RegisterExternalEmailResponse parse(g jsonParser) throws IOException {
    RegisterExternalEmailResponse instance = new RegisterExternalEmailResponse();
    // The parser is advanced once when no token has been read yet.
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Input that is not an object is skipped and null is returned instead of an instance.
    if (jsonParser.c() != j.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != j.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      // Skipping children here keeps unknown or partly read values from breaking the field loop.
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(RegisterExternalEmailResponse instance, String fieldName, g jsonParser) throws IOException {
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }


  @Override
  public void serialize(RegisterExternalEmailResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    // The object is opened and closed here, so the parent writes only its fields.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
