/*
 * Serializes PhoneIsRegisteredData. parse loops over an object's fields, and parseField reads
 * phone as a string and hands every other name to the ApiRequestData mapper. serialize writes
 * phone when it is present, then writes the parent's fields into the same object.
 */
package ru.rambler.id.client.model.internal.request;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class PhoneIsRegisteredData$$JsonObjectMapper extends JsonMapper<PhoneIsRegisteredData> {
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public PhoneIsRegisteredData parse(JsonParser jp) throws IOException {
    PhoneIsRegisteredData instance = new PhoneIsRegisteredData();
    // Reads the first token if none has been read yet.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A value that is not an object is skipped and yields null.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PhoneIsRegisteredData instance, String fieldName, JsonParser jp) throws IOException {
                if ("phone".equals(fieldName)) {
      // Through the null default, a JSON null gives a null phone.
      instance.phone = jp.getValueAsString((String) null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(PhoneIsRegisteredData object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }

        // Skipped when null, so a missing phone is absent from the output.
        if (object.phone != null) {
      jgen.writeStringField("phone", object.phone);
    }

    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
