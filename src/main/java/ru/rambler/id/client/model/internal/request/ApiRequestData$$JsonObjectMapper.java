/*
 * Mapper for the abstract base of request payloads, handling the "__rlPassId" and "__rlPassValue"
 * fields. Subclass mappers call its parseField and its serialize with writeStartAndEnd false, so
 * these fields sit in the subclass's own object.
 */
package ru.rambler.id.client.model.internal.request;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class ApiRequestData$$JsonObjectMapper extends JsonMapper<ApiRequestData> {

  @Override
  public ApiRequestData parse(JsonParser jsonParser) throws IOException {
    // The abstract type cannot be created, so a top-level parse always gives null; only parseField
    // is reached, on subclass instances.
    return null;
  }

  @Override
  public void parseField(ApiRequestData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("__rlPassId".equals(fieldName)) {
      instance.passId = jsonParser.getValueAsString((String) null);
    } else if ("__rlPassValue".equals(fieldName)) {
      instance.passValue = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(ApiRequestData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // From a subclass mapper this flag is false, so no braces are added here.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null fields are left out, so a request without these values carries no such keys.
    if (object.passId != null) {
      jsonGenerator.writeStringField("__rlPassId", object.passId);
    }
    if (object.passValue != null) {
      jsonGenerator.writeStringField("__rlPassValue", object.passValue);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
