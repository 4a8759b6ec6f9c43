/*
 * Reads and writes RpcOrderData as a JSON object holding method and useBase64 together with the
 * ApiRequestData keys. parse loops over the object's keys, and parseField assigns the two known
 * ones and forwards others to the parent mapper. serialize writes the non-null values before
 * letting the parent add its keys into the same object.
 */
package ru.rambler.id.client.model.internal.request;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class RpcOrderData$$JsonObjectMapper extends JsonMapper<RpcOrderData> {
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public RpcOrderData parse(JsonParser jsonParser) throws IOException {
    // useBase64 starts at 1 from the field initializer, so input without that key keeps 1.
    RpcOrderData instance = new RpcOrderData();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RpcOrderData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("method".equals(fieldName)) {
      instance.method = jsonParser.getValueAsString((String) null);
    } else if ("useBase64".equals(fieldName)) {
      // An explicit JSON null replaces the default with null, which then makes serialize omit the
      // key; other values go through getValueAsInt.
      instance.useBase64 = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null;
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(RpcOrderData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.method != null) {
      jsonGenerator.writeStringField("method", object.method);
    }
    // With the default of 1 the output carries useBase64 1, and only a null value drops the key.
    if (object.useBase64 != null) {
      jsonGenerator.writeNumberField("useBase64", object.useBase64.intValue());
    }
    // Passing false keeps the parent from opening or closing a second object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
