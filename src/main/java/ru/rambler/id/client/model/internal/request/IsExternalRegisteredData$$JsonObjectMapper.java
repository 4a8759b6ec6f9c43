/*
 * Reads and writes IsExternalRegisteredData as JSON. parse loops over an object's fields, and
 * parseField fills account_id and provider as strings and sends every other name to the
 * ApiRequestData mapper. serialize writes the two strings, then lets that mapper add its fields to
 * the same object.
 */
package ru.rambler.id.client.model.internal.request;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class IsExternalRegisteredData$$JsonObjectMapper extends JsonMapper<IsExternalRegisteredData> {
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public IsExternalRegisteredData parse(JsonParser jp) throws IOException {
    IsExternalRegisteredData instance = new IsExternalRegisteredData();
    // Advances a parser that has not read any token yet, so the object start can be checked.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Input that is not an object, such as a bare string or a null, is skipped and returns null.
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
  public void parseField(IsExternalRegisteredData instance, String fieldName, JsonParser jp) throws IOException {
                if ("account_id".equals(fieldName)) {
      // With a null default, getValueAsString gives null for a JSON null, an object or an array,
      // and gives the text form for other scalar values.
      instance.accountId = jp.getValueAsString((String) null);
    } else if ("provider".equals(fieldName)) {
      instance.provider = jp.getValueAsString((String) null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(IsExternalRegisteredData object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }

        // A null field is left out of the output entirely rather than written as JSON null.
        if (object.accountId != null) {
      jgen.writeStringField("account_id", object.accountId);
    }
    if (object.provider != null) {
      jgen.writeStringField("provider", object.provider);
    }

    // Passing false keeps the parent from writing its own braces.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
