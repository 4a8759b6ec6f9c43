package ru.rambler.id.client.model.internal.response;

import com.b.a.a.d_2;
import com.b.a.a.g;
import com.b.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.response.result.ProlongateResult;

/**
 * Mapper for ProlongateResponse that adds no fields of its own and hands every field to the mapper
 * of ApiResponse<ProlongateResult>.
 */
public final class ProlongateResponse$$JsonObjectMapper extends JsonMapper<ProlongateResponse> {
  /**
   * The generic type is passed as a ParameterizedType so the parent mapper knows to parse the
   * result field as ProlongateResult.
   */
  private JsonMapper<ApiResponse<ProlongateResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<ProlongateResult>>() {});

  @Override
  public ProlongateResponse parse(g jsonParser) throws IOException {
    ProlongateResponse instance = new ProlongateResponse();
    // A parser that has not read yet has no current token, so it is advanced once before the
    // object check.
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Any input that is not an object, such as a JSON null, is skipped and gives null rather than
    // an empty instance.
    if (jsonParser.c() != j.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != j.END_OBJECT) {
      String fieldName = jsonParser.d();
      // Moves from the field name to its value so parseField starts on the value token.
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      // Skips the rest of the value, so an unknown field or nested object leaves the loop at the
      // next field name.
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(ProlongateResponse instance, String fieldName, g jsonParser) throws IOException {
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }


  @Override
  public void serialize(ProlongateResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    // Passes false because the start and end of the object are written here, not by the parent.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
