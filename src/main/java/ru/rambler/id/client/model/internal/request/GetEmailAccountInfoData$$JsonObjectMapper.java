/*
 * Translates GetEmailAccountInfoData to and from a JSON object with one email string plus
 * ApiRequestData's fields. parse reads the object key by key; parseField keeps email and hands
 * every other key to the parent mapper. serialize writes email only when it is non-null, then the
 * parent's fields inside the same braces.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetEmailAccountInfoData$$JsonObjectMapper extends JsonMapper<GetEmailAccountInfoData> {
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public GetEmailAccountInfoData parse(JsonParser jsonParser) throws IOException {
    GetEmailAccountInfoData instance = new GetEmailAccountInfoData();
    // Allows parse to be called on a parser that has not been read yet, by reading its first token
    // here.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Non-object input yields null, so a caller that expects an instance must check for it.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Needed when a value is a nested object or array that neither mapper read, so the loop
      // resumes at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetEmailAccountInfoData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("email".equals(fieldName)) {
      // A numeric email becomes its text form. Null or a structured value gives null.
      instance.email = jsonParser.getValueAsString((String) null);
      return;
    }
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(GetEmailAccountInfoData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Omitting a null email means the request carries only the parent's fields.
    if (object.email != null) {
      jsonGenerator.writeStringField("email", object.email);
    }

    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
