/*
 * Reads and writes SessionData, whose only own key is rsid, as a JSON object. parse runs the key
 * loop, and parseField stores rsid or passes other keys to the ApiRequestData mapper. serialize
 * writes rsid when set and then the parent's keys into the same object.
 */
package ru.rambler.id.client.model.internal.request;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class SessionData$$JsonObjectMapper extends JsonMapper<SessionData> {
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public SessionData parse(JsonParser jsonParser) throws IOException {
    // Built with the no-argument constructor, so rsid stays null unless the input has the key.
    SessionData instance = new SessionData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Non-object input, for example a bare string, gives null.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested value that parseField left unread, so the loop stays on key boundaries.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SessionData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("rsid".equals(fieldName)) {
      instance.rsid = jsonParser.getValueAsString((String) null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SessionData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null rsid writes no key rather than a JSON null.
    if (object.rsid != null) {
      jsonGenerator.writeStringField("rsid", object.rsid);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
