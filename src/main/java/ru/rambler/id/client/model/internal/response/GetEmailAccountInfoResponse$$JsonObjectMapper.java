/*
 * LoganSquare mapper for GetEmailAccountInfoResponse with no field logic of its own: every field
 * name goes to the mapper for ApiResponse<GetEmailAccountInfoResult>, which fills the inherited
 * fields. Serialization writes only what that parent mapper writes.
 */
package ru.rambler.id.client.model.internal.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.response.result.GetEmailAccountInfoResult;

public final class GetEmailAccountInfoResponse$$JsonObjectMapper extends JsonMapper<GetEmailAccountInfoResponse> {
  private final JsonMapper<ApiResponse<GetEmailAccountInfoResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<GetEmailAccountInfoResult>>() {});

  @Override
  public GetEmailAccountInfoResponse parse(JsonParser jsonParser) throws IOException {
    GetEmailAccountInfoResponse instance = new GetEmailAccountInfoResponse();
    // A fresh parser has no current token, so it is advanced once; a parser already on a token
    // stays there, so a caller can pass it positioned at this value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as JSON null or an array, is skipped whole and yields
    // null rather than an empty instance.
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
  public void parseField(GetEmailAccountInfoResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(GetEmailAccountInfoResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
