/*
 * Maps ExternalAccountRegisterData to and from JSON: a password, an int create_session flag, a
 * nested ProfileInfo object, and two strings under the keys __rpcOrderId and __rpcOrderValue.
 * parse walks the outer object; parseField sets these keys and sends all others to the
 * ApiRequestData mapper. serialize writes create_session on every call, writes the other four only
 * when non-null, with profile written through its own mapper, and finishes with the parent's
 * fields in the same object.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import ru.rambler.id.client.model.internal.request.common.ProfileInfo;

public final class ExternalAccountRegisterData$$JsonObjectMapper extends JsonMapper<ExternalAccountRegisterData> {
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  /**
   * Shared ProfileInfo mapper. It reads the profile value as a nested object and writes it back in
   * braces.
   */
  private static final JsonMapper<ProfileInfo> PROFILE_INFO__MAPPER = LoganSquare.mapperFor(ProfileInfo.class);

  @Override
  public ExternalAccountRegisterData parse(JsonParser jsonParser) throws IOException {
    ExternalAccountRegisterData instance = new ExternalAccountRegisterData();
    // Reads the first token when the parser has not been read yet, so the start-of-object check
    // below sees real input.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Non-object input such as [] or null gives null. The instance created above is discarded.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After the profile mapper returns, the parser rests on the nested END_OBJECT, which this
      // call leaves in place. Nested values that were not read are skipped here.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ExternalAccountRegisterData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("create_session".equals(fieldName)) {
      // Strings that are not numbers, JSON null and a missing value all give 0, so the server sees
      // 0 rather than an absent key.
      instance.createSession = jsonParser.getValueAsInt();
      return;
    }
    if ("password".equals(fieldName)) {
      instance.password = jsonParser.getValueAsString((String) null);
      return;
    }
    if ("profile".equals(fieldName)) {
      // If "profile" is not an object, for example "profile": null, the ProfileInfo mapper returns
      // null and profile stays unset.
      instance.profile = PROFILE_INFO__MAPPER.parse(jsonParser);
      return;
    }
    if ("__rpcOrderId".equals(fieldName)) {
      // Both __rpc keys are kept as strings exactly as named in the JSON, including the leading
      // underscores.
      instance.rpcOrderId = jsonParser.getValueAsString((String) null);
      return;
    }
    if ("__rpcOrderValue".equals(fieldName)) {
      instance.rpcOrderValue = jsonParser.getValueAsString((String) null);
      return;
    }
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(ExternalAccountRegisterData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Always written, so an instance whose flag was never set sends "create_session":0.
    jsonGenerator.writeNumberField("create_session", object.createSession);
    if (object.password != null) {
      jsonGenerator.writeStringField("password", object.password);
    }

    if (object.profile != null) {
      // The key is written first and the nested mapper is asked to emit its own braces, producing
      // "profile":{...}.
      jsonGenerator.writeFieldName("profile");
      PROFILE_INFO__MAPPER.serialize(object.profile, jsonGenerator, true);
    }

    if (object.rpcOrderId != null) {
      jsonGenerator.writeStringField("__rpcOrderId", object.rpcOrderId);
    }

    if (object.rpcOrderValue != null) {
      jsonGenerator.writeStringField("__rpcOrderValue", object.rpcOrderValue);
    }

    // Parent fields come last and share the same braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
