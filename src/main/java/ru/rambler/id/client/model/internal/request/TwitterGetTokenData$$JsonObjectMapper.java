/*
 * Reads and writes TwitterGetTokenData as a JSON object with keys scheme and uri, deferring other
 * keys and the inherited fields to the ApiRequestData mapper.
 */
package ru.rambler.id.client.model.internal.request;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class TwitterGetTokenData$$JsonObjectMapper extends JsonMapper<TwitterGetTokenData> {
  private static final JsonMapper<ApiRequestData> parentObjectMapper =
      LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public TwitterGetTokenData parse(JsonParser jsonParser) throws IOException {
    // The new instance already holds the field initializers' defaults, so keys missing from the
    // input keep those values.
    TwitterGetTokenData instance = new TwitterGetTokenData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object yields null after its content is skipped.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TwitterGetTokenData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("scheme".equals(fieldName)) {
      // A JSON null here replaces the default with null, and serialize then leaves the key out.
      instance.scheme = jsonParser.getValueAsString((String) null);
    } else if ("uri".equals(fieldName)) {
      instance.uri = jsonParser.getValueAsString((String) null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(TwitterGetTokenData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false the caller owns the braces and this method writes only fields.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.scheme != null) {
      jsonGenerator.writeStringField("scheme", object.scheme);
    }
    if (object.uri != null) {
      jsonGenerator.writeStringField("uri", object.uri);
    }
    // The parent's fields follow scheme and uri in the same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
