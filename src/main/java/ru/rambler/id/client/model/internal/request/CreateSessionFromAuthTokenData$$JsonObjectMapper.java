/*
 * Converts CreateSessionFromAuthTokenData to and from JSON using LoganSquare's mapper contract
 * over Jackson's streaming parser and generator. parse walks one JSON object and passes each field
 * name to parseField. parseField fills auth_token itself and hands every other name to the
 * ApiRequestData mapper, so inherited fields are filled on the same instance. serialize writes
 * auth_token first, then lets the parent mapper add its fields inside the same object.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CreateSessionFromAuthTokenData$$JsonObjectMapper extends JsonMapper<CreateSessionFromAuthTokenData> {
  /**
   * Looked up once when the class loads and shared by all calls. Both parseField and serialize
   * delegate the fields declared on ApiRequestData to it.
   */
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public CreateSessionFromAuthTokenData parse(JsonParser jsonParser) throws IOException {
    CreateSessionFromAuthTokenData instance = new CreateSessionFromAuthTokenData();
    // A parser that has not been read yet has no current token, so it is advanced once to reach
    // the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as a JSON null or an array, is skipped whole and gives
    // null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the field name to its value, so parseField sees the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that parseField did not consume, its contents are
      // skipped so the next nextToken lands on the following field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CreateSessionFromAuthTokenData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("auth_token".equals(fieldName)) {
      // Numbers and booleans are turned into text. JSON null, objects and arrays give null.
      instance.authToken = jsonParser.getValueAsString((String) null);
      return;
    }
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(CreateSessionFromAuthTokenData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.authToken != null) {
      jsonGenerator.writeStringField("auth_token", object.authToken);
    }

    // false keeps the parent's fields in this object rather than opening a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
