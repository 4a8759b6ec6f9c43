/*
 * Converts CreateSessionFromAuthTokenResult to and from JSON with Jackson's streaming parser and
 * generator. parse walks one JSON object key by key and passes each value to parseField.
 * parseField fills rsid itself and hands every other key to the shared ApiResult mapper. serialize
 * writes rsid and then has that same mapper add its fields into the same object.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

public final class CreateSessionFromAuthTokenResult$$JsonObjectMapper extends JsonMapper<CreateSessionFromAuthTokenResult> {
  /**
   * Fetched once when the class loads and shared by parseField and serialize, so any key other
   * than rsid follows ApiResult's own mapping.
   */
  private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public CreateSessionFromAuthTokenResult parse(JsonParser jp) throws IOException {
    CreateSessionFromAuthTokenResult instance = new CreateSessionFromAuthTokenResult();
    // A parser that has not been read yet has no current token, so advancing once puts it on the
    // first token of the value.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      // Any value that is not an object, such as an array or a bare string, is stepped over and
      // yields null rather than an empty instance.
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // If parseField left the parser on the start of an object or array it did not read, this
      // jumps to its end, so the next nextToken lands on the following key.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CreateSessionFromAuthTokenResult instance, String fieldName, JsonParser jp) throws IOException {
    if ("rsid".equals(fieldName)) {
      // Any scalar is taken as text, so a number 5 gives "5". JSON null, objects and arrays give
      // null.
      instance.rsid = jp.getValueAsString((String) null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(CreateSessionFromAuthTokenResult object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.rsid != null) {
      jgen.writeStringField("rsid", object.rsid);
    }
    // Passing false stops the parent from opening a second object, so its fields are written
    // beside rsid.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
