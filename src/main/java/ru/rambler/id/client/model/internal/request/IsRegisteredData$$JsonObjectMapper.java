/*
 * Converts IsRegisteredData to and from JSON. parseField takes the login string itself and
 * delegates other field names to the ApiRequestData mapper, and parse drives it over each field of
 * an object. serialize writes login when it is set, then the parent's fields, without opening a
 * second object.
 */
package ru.rambler.id.client.model.internal.request;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class IsRegisteredData$$JsonObjectMapper extends JsonMapper<IsRegisteredData> {
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public IsRegisteredData parse(JsonParser jp) throws IOException {
    IsRegisteredData instance = new IsRegisteredData();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Returns null, not an empty instance, when the input is not a JSON object.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips any nested value that parseField did not read, so the next nextToken lands on a
      // field name or the closing brace.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(IsRegisteredData instance, String fieldName, JsonParser jp) throws IOException {
                if ("login".equals(fieldName)) {
      instance.login = jp.getValueAsString((String) null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(IsRegisteredData object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }

        // login is written only when it is non-null; a null login is left out.
        if (object.login != null) {
      jgen.writeStringField("login", object.login);
    }

    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
