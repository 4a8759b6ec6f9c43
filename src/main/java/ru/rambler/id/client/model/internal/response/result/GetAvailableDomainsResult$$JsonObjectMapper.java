package ru.rambler.id.client.model.internal.response.result;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.rambler.id.client.model.internal.base.ApiResult;

/**
 * Maps GetAvailableDomainsResult to and from JSON. parse hands each key of one object to
 * parseField. parseField turns a domains array into a list of strings and passes other keys to the
 * ApiResult mapper. serialize writes the list as a JSON array and then the ApiResult fields into
 * the same object.
 */
public final class GetAvailableDomainsResult$$JsonObjectMapper extends JsonMapper<GetAvailableDomainsResult> {
  private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public GetAvailableDomainsResult parse(JsonParser jp) throws IOException {
    GetAvailableDomainsResult instance = new GetAvailableDomainsResult();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      // A top-level value that is not an object yields null, not an instance with an empty list.
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // After the domains array, the parser sits on END_ARRAY, which this call leaves alone.
      // Unread objects or arrays under other keys are skipped.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetAvailableDomainsResult instance, String fieldName, JsonParser jp) throws IOException {
    if ("domains".equals(fieldName)) {
      // Only a real array is read. A JSON null, a string or an object under domains sets the list
      // to null.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        // Each step moves to the next element until the closing bracket, so [] gives an empty list
        // rather than null.
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          String item1;
          // A JSON null element becomes a null entry. For example, ["a",null,"b"] gives a list of
          // three with a null in the middle.
          item1 = jp.getValueAsString((String) null);
          collection1.add(item1);
        }
        instance.domains = collection1;
      } else {
        // Overwrites any earlier value, so a later non-array domains key clears a list read before
        // it.
        instance.domains = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(GetAvailableDomainsResult object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // A null list writes no domains key at all, while an empty list writes "domains":[].
    List<String> collection1 = object.domains;
    if (collection1 != null) {
      jgen.writeFieldName("domains");
      jgen.writeStartArray();
      for (String item1 : collection1) {
        // Null entries are dropped, so the list "a", null, "b" is written as ["a","b"] and has one
        // item fewer after a round trip.
        if (item1 != null) {
          jgen.writeString(item1);
        }
      }
      jgen.writeEndArray();
    }
    // Adds the ApiResult fields into the same object after domains.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
