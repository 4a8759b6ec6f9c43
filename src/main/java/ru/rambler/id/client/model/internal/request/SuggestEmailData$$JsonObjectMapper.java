/*
 * Reads and writes SuggestEmailData as a flat JSON object with keys firstname and lastname,
 * passing any other key and the inherited fields to the ApiRequestData mapper.
 */
package ru.rambler.id.client.model.internal.request;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class SuggestEmailData$$JsonObjectMapper extends JsonMapper<SuggestEmailData> {
  private static final JsonMapper<ApiRequestData> parentObjectMapper =
      LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public SuggestEmailData parse(JsonParser jsonParser) throws IOException {
    SuggestEmailData instance = new SuggestEmailData();
    // A fresh parser has no current token yet, so one is read before checking for the opening
    // brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as an array, gives null rather than an exception.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array so the next read lands on the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SuggestEmailData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("firstname".equals(fieldName)) {
      instance.firstName = jsonParser.getValueAsString((String) null);
    } else if ("lastname".equals(fieldName)) {
      instance.lastName = jsonParser.getValueAsString((String) null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SuggestEmailData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null names are left out of the output instead of being written as JSON null.
    if (object.firstName != null) {
      jsonGenerator.writeStringField("firstname", object.firstName);
    }
    if (object.lastName != null) {
      jsonGenerator.writeStringField("lastname", object.lastName);
    }
    // False makes the parent append its fields inside the object already opened here.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
