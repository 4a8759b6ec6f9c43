/*
 * Turns JSON into TwitterOAuthTokenResponse objects and back. All fields belong to
 * ApiResponse<TwitterOAuthTokenResult>, so parseField and serialize defer to that type's
 * LoganSquare mapper. parse drives the token loop for one object and returns null if the input is
 * not an object. serialize writes the parent's fields and opens and closes the object only when
 * writeStartAndEnd is true.
 */
package ru.rambler.id.client.model.internal.response;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.response.result.TwitterOAuthTokenResult;

public final class TwitterOAuthTokenResponse$$JsonObjectMapper extends JsonMapper<TwitterOAuthTokenResponse> {
  /**
   * The anonymous ParameterizedType keeps the TwitterOAuthTokenResult argument for the parent
   * mapper.
   */
  private JsonMapper<ApiResponse<TwitterOAuthTokenResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<TwitterOAuthTokenResult>>() {});

  @Override
  public TwitterOAuthTokenResponse parse(JsonParser jsonParser) throws IOException {
    TwitterOAuthTokenResponse instance = new TwitterOAuthTokenResponse();
    // An unstarted parser is moved onto its first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object values are skipped, and null is returned to the caller.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves onto the value of the current field.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Realigns the parser after a nested value, so the next token read is a name or END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TwitterOAuthTokenResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }


  @Override
  public void serialize(TwitterOAuthTokenResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // The parent writes its fields into the object begun above, without its own braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
