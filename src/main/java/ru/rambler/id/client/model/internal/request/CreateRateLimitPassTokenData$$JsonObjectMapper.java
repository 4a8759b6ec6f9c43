/*
 * Converts CreateRateLimitPassTokenData to and from JSON. Serialization writes "method", then the
 * nested "parameters" payload through ApiRequestDataTypeConverter, then the order id and value,
 * and finally the inherited pass fields. Parsing reads method and the order fields but has no
 * branch for parameters. An incoming "parameters" object therefore goes to the base mapper, which
 * ignores it, and the loop's skipChildren steps over it, leaving parameters null.
 */
package ru.rambler.id.client.model.internal.request;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class CreateRateLimitPassTokenData$$JsonObjectMapper extends JsonMapper<CreateRateLimitPassTokenData> {
  /**
   * Base-class mapper, looked up once, that handles the inherited pass fields.
   */
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);
  /**
   * Converter shared by every serialize call for the nested parameters payload.
   */
  protected static final ApiRequestDataTypeConverter TYPE_CONVERTER = new ApiRequestDataTypeConverter();

  @Override
  public CreateRateLimitPassTokenData parse(JsonParser jsonParser) throws IOException {
    CreateRateLimitPassTokenData instance = new CreateRateLimitPassTokenData();
    // A fresh parser has no current token yet, so it is advanced once.
    if (jsonParser.getCurrentToken() == null) {jsonParser.nextToken();}
    // A non-object input is skipped and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This is what discards the nested "parameters" object, which no branch reads.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CreateRateLimitPassTokenData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("method".equals(fieldName)) {
      instance.method = jsonParser.getValueAsString((String) null);
    } else if ("__rpcOrderId".equals(fieldName)) {
      instance.rpcOrderId = jsonParser.getValueAsString((String) null);
    } else if ("__rpcOrderValue".equals(fieldName)) {
      instance.rpcOrderValue = jsonParser.getValueAsString((String) null);
    } else {
      // Names such as "parameters" land here; the base keeps only passId and passValue.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CreateRateLimitPassTokenData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.method != null) {
      jsonGenerator.writeStringField("method", object.method);
    }
    // Called whatever parameters holds; the field name and the true flag go to the converter,
    // which decides the output for a null payload.
    TYPE_CONVERTER.serializeRequestData(object.parameters, "parameters", true, jsonGenerator);
    if (object.rpcOrderId != null) {
      jsonGenerator.writeStringField("__rpcOrderId", object.rpcOrderId);
    }
    if (object.rpcOrderValue != null) {
      jsonGenerator.writeStringField("__rpcOrderValue", object.rpcOrderValue);
    }
    // False so the base fields go into this open object after the order fields.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
