/*
 * Maps AuthResult to and from JSON. parseField stores "session" through the nested Session mapper
 * and "rsid" as text, and passes any other name to the ApiResult mapper so inherited fields are
 * filled too. serialize writes the non-null session and rsid first, then the parent's fields, all
 * in one object. parse loops over the object's fields and calls parseField for each.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

public final class AuthResult$$JsonObjectMapper extends JsonMapper<AuthResult> {
  /**
   * Both mappers are static, looked up once when the class is initialized and shared by every
   * instance.
   */
  private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);
  private static final JsonMapper<AuthResult.Session> SESSION__JSONOBJECTMAPPER = LoganSquare.mapperFor(AuthResult.Session.class);

  @Override
  public AuthResult parse(JsonParser jsonParser) throws IOException {
    AuthResult instance = new AuthResult();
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
  public void parseField(AuthResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("session".equals(fieldName)) {
      // The Session mapper starts at the current token. A JSON null or other non-object value
      // leaves session null.
      instance.session = SESSION__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("rsid".equals(fieldName)) {
      // getValueAsString returns text for strings, numbers and booleans, and the given null for
      // JSON null, objects and arrays.
      instance.rsid = jsonParser.getValueAsString((String) null);
    } else {
      // Names that are neither "session" nor "rsid" are left to the ApiResult mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }


  @Override
  public void serialize(AuthResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.session != null) {
      jsonGenerator.writeFieldName("session");
      // true because the session needs its own braces as a nested object.
      SESSION__JSONOBJECTMAPPER.serialize(object.session, jsonGenerator, true);
    }

    if (object.rsid != null) {
      jsonGenerator.writeStringField("rsid", object.rsid);
    }

    // Parent fields follow session and rsid inside the same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
