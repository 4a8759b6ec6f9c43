package ru.rambler.id.client.model.internal.response.result;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Maps the nested GetEmailTypeResult.Result to and from JSON. It reads only the type key and
 * ignores the others. parse is also called midway through a larger document, with the parser
 * already on the nested object's START_OBJECT. In that case it does not advance first, and it
 * returns with the parser on the matching END_OBJECT.
 */
public final class GetEmailTypeResult$Result$$JsonObjectMapper extends JsonMapper<GetEmailTypeResult.Result> {

  @Override
  public GetEmailTypeResult.Result parse(JsonParser jp) throws IOException {
    GetEmailTypeResult.Result instance = new GetEmailTypeResult.Result();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      // A value that is not an object, for example JSON null under result, gives null to the
      // caller.
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips objects or arrays under ignored keys, so the loop ends on this object's own closing
      // brace.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetEmailTypeResult.Result instance, String fieldName, JsonParser jp) throws IOException {
    if ("type".equals(fieldName)) {
      // Keys other than type are ignored. Scalars become text, while null, objects and arrays give
      // null.
      instance.type = jp.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(GetEmailTypeResult.Result object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // A null type leaves the nested object empty, as {}.
    if (object.type != null) {
      jgen.writeStringField("type", object.type);
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
