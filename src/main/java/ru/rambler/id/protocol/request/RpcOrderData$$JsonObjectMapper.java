/*
 * Reads and writes RpcOrderData as JSON for LoganSquare. parse positions the parser, rejects
 * non-objects with null, and feeds each field to parseField. parseField fills method and useBase64
 * and defers other keys to the ApiRequestData mapper. serialize writes the non-null fields and
 * then the parent's fields into the same object.
 */
package ru.rambler.id.protocol.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import ru.rambler.id.client.model.internal.request.ApiRequestData;

public final class RpcOrderData$$JsonObjectMapper extends JsonMapper<RpcOrderData> {
  private static final JsonMapper<ApiRequestData> parentObjectMapper =
      LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public RpcOrderData parse(JsonParser jsonParser) throws IOException {
    RpcOrderData instance = new RpcOrderData();
    // Only a parser that has not started is advanced, so a nested call keeps its position.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // skipChildren keeps the loop on field names even when a value is an object or array.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RpcOrderData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("method".equals(fieldName)) {
      instance.method = jsonParser.getValueAsString((String) null);
    } else if ("useBase64".equals(fieldName)) {
      // An explicit JSON null sets useBase64 to null, overriding its default of 1; a missing key
      // keeps the 1.
      instance.useBase64 = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null;
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(RpcOrderData object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    if (object.method != null) {
      generator.writeStringField("method", object.method);
    }
    // Because the field defaults to 1, it is written unless a caller clears it.
    if (object.useBase64 != null) {
      generator.writeNumberField("useBase64", object.useBase64);
    }
    // The parent's fields go inside the same object; false stops a second start or end marker.
    parentObjectMapper.serialize(object, generator, false);
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
