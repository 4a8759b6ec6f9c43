package ru.rambler.id.client.model.internal.response;

import com.b.a.a.d_2;
import com.b.a.a.g;
import com.b.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.response.result.TwitterOAuthTokenResult;

/**
 * Mapper for TwitterOAuthTokenResponse that delegates each field to the mapper of
 * ApiResponse<TwitterOAuthTokenResult>.
 */
public final class TwitterOAuthTokenResponse$$JsonObjectMapper extends JsonMapper<TwitterOAuthTokenResponse> {
  /**
   * The generic type is kept through a ParameterizedType so the result is parsed as
   * TwitterOAuthTokenResult.
   */
  private JsonMapper<ApiResponse<TwitterOAuthTokenResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<TwitterOAuthTokenResult>>() {});

  @Override
  public TwitterOAuthTokenResponse parse(g jsonParser) throws IOException {
    TwitterOAuthTokenResponse instance = new TwitterOAuthTokenResponse();
    // The parser is advanced once when nothing has been read yet.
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
      // Skipping children keeps nested or unknown values from being read as field names.
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(TwitterOAuthTokenResponse instance, String fieldName, g jsonParser) throws IOException {
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }


  @Override
  public void serialize(TwitterOAuthTokenResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    // The parent adds its fields to the object opened above and does not open its own.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
