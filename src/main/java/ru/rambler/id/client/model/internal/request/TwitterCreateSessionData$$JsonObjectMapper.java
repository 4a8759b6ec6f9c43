/*
 * Reads and writes TwitterCreateSessionData as one JSON object with keys oauth_token and
 * oauth_verifier. parse feeds each key to parseField, and serialize writes these two fields and
 * then the ApiRequestData fields into the same object.
 */
package ru.rambler.id.client.model.internal.request;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class TwitterCreateSessionData$$JsonObjectMapper extends JsonMapper<TwitterCreateSessionData> {
  /**
   * Resolved once when the class loads and shared by every call; it receives every key not matched
   * below.
   */
  private static final JsonMapper<ApiRequestData> parentObjectMapper =
      LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public TwitterCreateSessionData parse(JsonParser jsonParser) throws IOException {
    TwitterCreateSessionData instance = new TwitterCreateSessionData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, moves to its value and dispatches it; the loop ends at the closing
    // brace of the object started above.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TwitterCreateSessionData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("oauth_token".equals(fieldName)) {
      // A number here comes back as its text, and a JSON null leaves the field null.
      instance.oauthToken = jsonParser.getValueAsString((String) null);
    } else if ("oauth_verifier".equals(fieldName)) {
      instance.oauthVerifier = jsonParser.getValueAsString((String) null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(TwitterCreateSessionData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Absent values are omitted, so a request with only a token writes no oauth_verifier key.
    if (object.oauthToken != null) {
      jsonGenerator.writeStringField("oauth_token", object.oauthToken);
    }
    if (object.oauthVerifier != null) {
      jsonGenerator.writeStringField("oauth_verifier", object.oauthVerifier);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
