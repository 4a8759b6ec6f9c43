/*
 * Reads and writes CreateRateLimitPassTokenData as JSON for LoganSquare, using Jackson's streaming
 * parser and generator. parse walks one JSON object and hands each field to parseField. parseField
 * fills method, rpcOrderId and rpcOrderValue, and passes any other name, "parameters" included, to
 * the ApiRequestData mapper. serialize writes the non-null strings, lets the type converter write
 * parameters, then appends the parent's fields into the same object. So parameters goes out on
 * serialize but is never read back by parse.
 */
package ru.rambler.id.protocol.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import ru.rambler.id.client.model.internal.request.ApiRequestData;
import ru.rambler.id.client.model.internal.request.ApiRequestDataTypeConverter;

public final class CreateRateLimitPassTokenData$$JsonObjectMapper extends JsonMapper<CreateRateLimitPassTokenData> {
  /**
   * Shared static mapper for the fields that ApiRequestData declares; both parseField and
   * serialize delegate to it.
   */
  private static final JsonMapper<ApiRequestData> parentObjectMapper =
      LoganSquare.mapperFor(ApiRequestData.class);

  // serialization
  protected static final ApiRequestDataTypeConverter RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_REQUEST_CREATERATELIMITPASSTYPECONVERTER =
      new ApiRequestDataTypeConverter();

  @Override
  public CreateRateLimitPassTokenData parse(JsonParser jsonParser) throws IOException {
    CreateRateLimitPassTokenData instance = new CreateRateLimitPassTokenData();
    // A fresh parser has no current token, so it is advanced once to the first token; a parser
    // already positioned, as when nested, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, array or scalar is skipped whole and yields null, not a partly filled instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME and moves to its value. skipChildren then steps past any
    // nested object or array that parseField left unread, so the next nextToken lands on the next
    // field name.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CreateRateLimitPassTokenData instance, String fieldName, JsonParser jsonParser)
      throws IOException {
    if ("method".equals(fieldName)) {
      // getValueAsString with a null default gives null for a JSON null or an object or array
      // value, and gives the text for strings, numbers and booleans.
      instance.method = jsonParser.getValueAsString((String) null);
    } else if ("__rpcOrderId".equals(fieldName)) {
      instance.rpcOrderId = jsonParser.getValueAsString((String) null);
    } else if ("__rpcOrderValue".equals(fieldName)) {
      instance.rpcOrderValue = jsonParser.getValueAsString((String) null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CreateRateLimitPassTokenData object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets an enclosing mapper put these fields inside its own object, the same way
    // this method calls the parent mapper.
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    if (object.method != null) {
      generator.writeStringField("method", object.method);
    }
    // Unlike the string fields, parameters has no null check here, so any handling of a null value
    // is left to the converter.
    RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_REQUEST_CREATERATELIMITPASSTYPECONVERTER.serializeRequestData(object.parameters, "parameters", true, generator);
    if (object.rpcOrderId != null) {
      generator.writeStringField("__rpcOrderId", object.rpcOrderId);
    }
    if (object.rpcOrderValue != null) {
      generator.writeStringField("__rpcOrderValue", object.rpcOrderValue);
    }
    // The parent's fields follow in the same object; false keeps the parent mapper from opening a
    // second one.
    parentObjectMapper.serialize(object, generator, false);
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
