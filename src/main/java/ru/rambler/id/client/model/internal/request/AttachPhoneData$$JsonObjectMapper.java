/*
 * Converts AttachPhoneData to and from JSON. Its own "rsid", "__rpcOrderId" and "__rpcOrderValue"
 * are handled here, and any other name goes to the ApiRequestData mapper, which handles the pass
 * fields. Output is one flat object in the order order id, order value, rsid, then the inherited
 * fields, with each null field left out.
 */
package ru.rambler.id.client.model.internal.request;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class AttachPhoneData$$JsonObjectMapper extends JsonMapper<AttachPhoneData> {
  /**
   * Base-class mapper, looked up once, that reads and writes the inherited fields.
   */
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public AttachPhoneData parse(JsonParser jsonParser) throws IOException {
    AttachPhoneData instance = new AttachPhoneData();
    // A fresh parser has no current token yet, so it is advanced once.
    if (jsonParser.getCurrentToken() == null) {jsonParser.nextToken();}
    // A non-object input is skipped and yields null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value left unread, so the loop resumes at the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AttachPhoneData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("__rpcOrderId".equals(fieldName)) {
      instance.rpcOrderId = jsonParser.getValueAsString((String) null);
    } else if ("__rpcOrderValue".equals(fieldName)) {
      instance.rpcOrderValue = jsonParser.getValueAsString((String) null);
    } else if ("rsid".equals(fieldName)) {
      instance.rsid = jsonParser.getValueAsString((String) null);
    } else {
      // Unmatched names fall to the base mapper, which sets passId or passValue and ignores
      // anything else.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AttachPhoneData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.rpcOrderId != null) {
      jsonGenerator.writeStringField("__rpcOrderId", object.rpcOrderId);
    }
    if (object.rpcOrderValue != null) {
      jsonGenerator.writeStringField("__rpcOrderValue", object.rpcOrderValue);
    }
    if (object.rsid != null) {
      jsonGenerator.writeStringField("rsid", object.rsid);
    }
    // False makes the base write its fields into the object already open here; true would try to
    // open a second object inside it with no field name.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
