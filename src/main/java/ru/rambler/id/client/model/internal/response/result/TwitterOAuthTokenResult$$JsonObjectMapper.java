/*
 * Reads and writes a TwitterOAuthTokenResult as JSON with Jackson streaming calls. The
 * "oauth_token" key is handled here and every other key is passed to the ApiResult mapper. parse
 * steps through the object's keys and sends each value to parseField. serialize writes the token
 * if it is set and then lets the parent add its fields inside the same object.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

public final class TwitterOAuthTokenResult$$JsonObjectMapper extends JsonMapper<TwitterOAuthTokenResult> {
    /**
     * Superclass mapper that covers the ApiResult part on input and output.
     */
    private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

    @Override
    public TwitterOAuthTokenResult parse(JsonParser jsonParser) throws IOException {
        TwitterOAuthTokenResult instance = new TwitterOAuthTokenResult();
        // Moves a fresh parser onto its first token.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any root that is not an object gives null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips any nested value that parseField left unread, so the next nextToken reaches a
            // key.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(TwitterOAuthTokenResult instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("oauth_token".equals(fieldName)) {
            // getValueAsString gives null for JSON null or a non-scalar value.
            instance.oauthToken = jsonParser.getValueAsString((String) null);
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(TwitterOAuthTokenResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null token is left out rather than written as JSON null.
        if (object.oauthToken != null) {
            jsonGenerator.writeStringField("oauth_token", object.oauthToken);
        }
        // Passing false makes the parent write into this object instead of opening its own.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
