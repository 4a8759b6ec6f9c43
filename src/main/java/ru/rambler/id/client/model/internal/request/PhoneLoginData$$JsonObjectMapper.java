/*
 * Reads and writes PhoneLoginData as JSON. parse iterates an object's fields through parseField,
 * which fills createWebToken, expire, provider and the two __rpcOrder strings and passes any other
 * name to the ApiRequestData mapper. serialize writes these fields, skipping null ones, except for
 * expire, which is primitive and always written. It then appends the parent's fields inside the
 * same object.
 */
package ru.rambler.id.client.model.internal.request;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class PhoneLoginData$$JsonObjectMapper extends JsonMapper<PhoneLoginData> {
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public PhoneLoginData parse(JsonParser jp) throws IOException {
    PhoneLoginData instance = new PhoneLoginData();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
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
  public void parseField(PhoneLoginData instance, String fieldName, JsonParser jp) throws IOException {
                if ("create_web_token".equals(fieldName)) {
      // A JSON null stores null rather than 0; any other value is read as an int and boxed.
      instance.createWebToken = jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getIntValue()) : null;
    } else if ("expire".equals(fieldName)) {
      // expire is a primitive, and unlike create_web_token a JSON null gets no special case here.
      instance.expire = jp.getLongValue();
    } else if ("provider".equals(fieldName)) {
      instance.provider = jp.getValueAsString((String) null);
    } else if ("__rpcOrderId".equals(fieldName)) {
      instance.rpcOrderId = jp.getValueAsString((String) null);
    } else if ("__rpcOrderValue".equals(fieldName)) {
      instance.rpcOrderValue = jp.getValueAsString((String) null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(PhoneLoginData object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }

        // Left out when null; the field defaults to 0, so a default instance writes
        // create_web_token as 0.
        if (object.createWebToken != null) {
      jgen.writeNumberField("create_web_token", object.createWebToken.intValue());
    }
    // Written unconditionally; a default instance writes 2592000.
    jgen.writeNumberField("expire", object.expire);
    if (object.provider != null) {
      jgen.writeStringField("provider", object.provider);
    }
    if (object.rpcOrderId != null) {
      jgen.writeStringField("__rpcOrderId", object.rpcOrderId);
    }
    if (object.rpcOrderValue != null) {
      jgen.writeStringField("__rpcOrderValue", object.rpcOrderValue);
    }

    // Passing false leaves the braces to this method.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
