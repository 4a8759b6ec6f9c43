/*
 * Maps DefaultServiceAccountResult to and from JSON with Jackson's streaming API. parse steps
 * through one JSON object. For each key, parseField either sets account_id, display_name or found,
 * or passes the key on to the ApiResult mapper. serialize writes those three fields when they are
 * non-null and then the ApiResult fields into the same object. Parsing and serializing therefore
 * use the same key names.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

public final class DefaultServiceAccountResult$$JsonObjectMapper extends JsonMapper<DefaultServiceAccountResult> {
  /**
   * Shared by parseField and serialize for every key this class does not handle itself.
   */
  private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public DefaultServiceAccountResult parse(JsonParser jp) throws IOException {
    DefaultServiceAccountResult instance = new DefaultServiceAccountResult();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      // An array or scalar at the top level is skipped, and the caller gets null instead of an
      // instance.
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips any object or array value that parseField left unread, so the loop resumes at the
      // next key.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DefaultServiceAccountResult instance, String fieldName, JsonParser jp) throws IOException {
    if ("account_id".equals(fieldName)) {
      // Numbers and booleans become their text. JSON null, objects and arrays leave null.
      instance.accountId = jp.getValueAsString((String) null);
    } else if ("display_name".equals(fieldName)) {
      instance.displayName = jp.getValueAsString((String) null);
    } else if ("found".equals(fieldName)) {
      // An explicit JSON null keeps found null instead of 0. Other values go through
      // getValueAsInt, so the string "1" gives 1 and a non-numeric string gives 0.
      instance.found = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jp.getValueAsInt());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(DefaultServiceAccountResult object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.accountId != null) {
      jgen.writeStringField("account_id", object.accountId);
    }
    if (object.displayName != null) {
      jgen.writeStringField("display_name", object.displayName);
    }
    // Null means absent, so the key is left out entirely rather than written as JSON null.
    if (object.found != null) {
      jgen.writeNumberField("found", object.found.intValue());
    }
    // false keeps the parent mapper from writing its own braces, so its fields join this object.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
