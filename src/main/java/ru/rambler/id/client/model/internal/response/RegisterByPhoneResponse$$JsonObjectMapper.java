package ru.rambler.id.client.model.internal.response;

import com.b.a.a.d_2;
import com.b.a.a.g;
import com.b.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.response.result.RegisterByPhoneResult;

/**
 * Mapper for RegisterByPhoneResponse that delegates every field to the mapper of
 * ApiResponse<RegisterByPhoneResult>.
 */
public final class RegisterByPhoneResponse$$JsonObjectMapper extends JsonMapper<RegisterByPhoneResponse> {
  /**
   * The full generic type is given so the parent mapper parses the result as
   * RegisterByPhoneResult.
   */
  private JsonMapper<ApiResponse<RegisterByPhoneResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<RegisterByPhoneResult>>() {});

  @Override
  public RegisterByPhoneResponse parse(g jsonParser) throws IOException {
    RegisterByPhoneResponse instance = new RegisterByPhoneResponse();
    // With no current token yet, the parser is advanced once before checking for an object.
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Non-object input, including a JSON null, is skipped and parse returns null.
    if (jsonParser.c() != j.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != j.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      // Skips whatever parseField left unread so the loop resumes on the next field name.
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(RegisterByPhoneResponse instance, String fieldName, g jsonParser) throws IOException {
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }


  @Override
  public void serialize(RegisterByPhoneResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    // False here keeps the parent from opening a second object inside this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
