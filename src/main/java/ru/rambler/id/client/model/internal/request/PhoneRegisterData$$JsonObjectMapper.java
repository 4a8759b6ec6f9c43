/*
 * Converts PhoneRegisterData to and from JSON through the LoganSquare JsonMapper contract, working
 * on Jackson streaming tokens. parse walks one JSON object and hands each key to parseField.
 * parseField fills the matching public field or forwards the key to the ApiRequestData mapper, so
 * inherited keys are read by the same loop. serialize writes this class's keys and then asks the
 * parent mapper to append its own keys into the same object. Nested create_session and profile
 * objects go through their own mappers, and password_type goes through HashTypeConverter.
 */
package ru.rambler.id.client.model.internal.request;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.request.common.CreateSession;
import ru.rambler.id.client.model.internal.request.common.ProfileInfo;
import ru.rambler.id.lib.converter.HashTypeConverter;

public final class PhoneRegisterData$$JsonObjectMapper extends JsonMapper<PhoneRegisterData> {
  /**
   * Static mapper for the superclass. Both the fallback in parseField and the tail of serialize
   * depend on it, so keys declared on ApiRequestData are handled here only through this reference.
   */
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);
  /**
   * One converter instance is reused for every call, and it reads and writes password_type as the
   * HashType declared on the field.
   */
  protected static final HashTypeConverter PASSWORD_TYPE_CONVERTER = new HashTypeConverter();

  private static final JsonMapper<ProfileInfo> PROFILE_INFO_MAPPER = LoganSquare.mapperFor(ProfileInfo.class);

  private static final JsonMapper<CreateSession> CREATE_SESSION_MAPPER = LoganSquare.mapperFor(CreateSession.class);

  @Override
  public PhoneRegisterData parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token checks, so its field initializers stand for any key
    // the input leaves out: encode and is_default_account 1, password_type NONE.
    PhoneRegisterData instance = new PhoneRegisterData();
    // A fresh parser has no current token yet. Advancing once lets the method accept either a new
    // parser or one already positioned on the object start.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Any non-object value gives null. For an array, skipChildren moves past the whole array so
      // the caller's parser stays in step.
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token: the name is read, the parser moves onto the value,
    // and parseField consumes it.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that parseField did not consume, for example under an
      // unrecognized key, this jumps to its end. If the parser already sits on a scalar or END
      // token, nothing is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PhoneRegisterData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("account_id".equals(fieldName)) {
      // getValueAsString with a null default gives null for a JSON null and for an object or array
      // value, and the text form for numbers and booleans.
      instance.accountId = jsonParser.getValueAsString((String) null);
    } else if ("create_session".equals(fieldName)) {
      instance.createSession = CREATE_SESSION_MAPPER.parse(jsonParser);
    } else if ("encode".equals(fieldName)) {
      // encode and is_default_account are primitive ints, so a JSON null or a non-numeric value
      // becomes 0 here, not the default 1.
      instance.encode = jsonParser.getValueAsInt();
    } else if ("is_default_account".equals(fieldName)) {
      instance.isDefaultAccount = jsonParser.getValueAsInt();
    } else if ("login".equals(fieldName)) {
      instance.login = jsonParser.getValueAsString((String) null);
    } else if ("password".equals(fieldName)) {
      instance.password = jsonParser.getValueAsString((String) null);
    } else if ("password_extra".equals(fieldName)) {
      instance.passwordExtra = jsonParser.getValueAsString((String) null);
    } else if ("password_type".equals(fieldName)) {
      instance.passwordType = PASSWORD_TYPE_CONVERTER.parse(jsonParser);
    } else if ("profile".equals(fieldName)) {
      instance.profile = PROFILE_INFO_MAPPER.parse(jsonParser);
    } else if ("provider_token".equals(fieldName)) {
      instance.providerToken = jsonParser.getValueAsString((String) null);
    } else if ("__rpcOrderId".equals(fieldName)) {
      instance.rpcOrderId = jsonParser.getValueAsString((String) null);
    } else if ("__rpcOrderValue".equals(fieldName)) {
      instance.rpcOrderValue = jsonParser.getValueAsString((String) null);
    } else {
      // Unknown keys fall through to the parent mapper, and whatever it leaves unread is then
      // skipped by the loop in parse.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PhoneRegisterData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, the keys are written into an object the caller has already
    // opened, which is how the parent call below is used.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null references are left out entirely, so after a round trip an absent key and a null value
    // end in the same state.
    if (object.accountId != null) {
      jsonGenerator.writeStringField("account_id", object.accountId);
    }
    if (object.createSession != null) {
      jsonGenerator.writeFieldName("create_session");
      CREATE_SESSION_MAPPER.serialize(object.createSession, jsonGenerator, true);
    }
    // Primitive fields have no null state and are always written; a fresh instance emits encode 1
    // and is_default_account 1.
    jsonGenerator.writeNumberField("encode", object.encode);
    jsonGenerator.writeNumberField("is_default_account", object.isDefaultAccount);
    if (object.login != null) {
      jsonGenerator.writeStringField("login", object.login);
    }
    if (object.password != null) {
      jsonGenerator.writeStringField("password", object.password);
    }
    if (object.passwordExtra != null) {
      jsonGenerator.writeStringField("password_extra", object.passwordExtra);
    }
    // The converter receives the key name and true so that it writes the key itself. Whether a
    // null HashType produces any output is up to HashTypeConverter.
    PASSWORD_TYPE_CONVERTER.serialize(object.passwordType, "password_type", true, jsonGenerator);
    if (object.profile != null) {
      jsonGenerator.writeFieldName("profile");
      PROFILE_INFO_MAPPER.serialize(object.profile, jsonGenerator, true);
    }
    if (object.providerToken != null) {
      jsonGenerator.writeStringField("provider_token", object.providerToken);
    }
    if (object.rpcOrderId != null) {
      jsonGenerator.writeStringField("__rpcOrderId", object.rpcOrderId);
    }
    if (object.rpcOrderValue != null) {
      jsonGenerator.writeStringField("__rpcOrderValue", object.rpcOrderValue);
    }
    // The parent's keys follow this class's keys inside the same object. It is passed false so it
    // opens and closes nothing.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
