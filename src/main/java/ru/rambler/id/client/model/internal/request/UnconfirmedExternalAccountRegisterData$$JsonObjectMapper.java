/*
 * Reads and writes UnconfirmedExternalAccountRegisterData as one JSON object. This mapper handles
 * only the email key and passes every other key and inherited field to the
 * ExternalAccountRegisterData mapper.
 */
package ru.rambler.id.client.model.internal.request;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class UnconfirmedExternalAccountRegisterData$$JsonObjectMapper extends JsonMapper<UnconfirmedExternalAccountRegisterData> {
  /**
   * Unlike the sibling request mappers, the parent here is the ExternalAccountRegisterData mapper,
   * so unknown keys and inherited fields are handled there.
   */
  private static final JsonMapper<ExternalAccountRegisterData> parentObjectMapper =
      LoganSquare.mapperFor(ExternalAccountRegisterData.class);

  @Override
  public UnconfirmedExternalAccountRegisterData parse(JsonParser jsonParser) throws IOException {
    UnconfirmedExternalAccountRegisterData instance = new UnconfirmedExternalAccountRegisterData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes a nested object or array value so the loop's next read finds a key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UnconfirmedExternalAccountRegisterData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("email".equals(fieldName)) {
      // Non-string scalars are stored as text, and JSON null stores null.
      instance.email = jsonParser.getValueAsString((String) null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UnconfirmedExternalAccountRegisterData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.email != null) {
      jsonGenerator.writeStringField("email", object.email);
    }
    // Writing the parent's fields with false keeps them in the object opened above instead of
    // nesting a new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
