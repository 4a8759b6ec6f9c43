package ru.rambler.id.client.model.internal.response;

import com.b.a.a.d_2;
import com.b.a.a.g;
import com.b.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.response.result.SuggestEmailResult;

/**
 * Mapper for SuggestEmailResponse that hands every field to the mapper of
 * ApiResponse<SuggestEmailResult>.
 */
public final class SuggestEmailResponse$$JsonObjectMapper extends JsonMapper<SuggestEmailResponse> {
  /**
   * The ParameterizedType keeps SuggestEmailResult as the parent mapper's result type.
   */
  private JsonMapper<ApiResponse<SuggestEmailResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<SuggestEmailResult>>() {});

  @Override
  public SuggestEmailResponse parse(g jsonParser) throws IOException {
    SuggestEmailResponse instance = new SuggestEmailResponse();
    // With no current token, the parser is advanced once before the object check.
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Non-object input such as a JSON null gives null.
    if (jsonParser.c() != j.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != j.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      // Skips any unread part of the value so the next loop step lands on a field name.
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(SuggestEmailResponse instance, String fieldName, g jsonParser) throws IOException {
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }


  @Override
  public void serialize(SuggestEmailResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    // False means the parent writes fields only, inside the object this method opens.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
