package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

public final class TwitterOAuthTokenResult$$JsonObjectMapper extends JsonMapper<TwitterOAuthTokenResult> {
    private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

    @Override
    public TwitterOAuthTokenResult parse(JsonParser jsonParser) throws IOException {
        TwitterOAuthTokenResult instance = new TwitterOAuthTokenResult();
        if (jsonParser.c() == null) {
            jsonParser.a();
        }
        if (jsonParser.c() != JsonToken.START_OBJECT) {
            jsonParser.b();
            return null;
        }
        while (jsonParser.a() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.d();
            jsonParser.a();
            parseField(instance, fieldName, jsonParser);
            jsonParser.b();
        }
        return instance;
    }

    @Override
    public void parseField(TwitterOAuthTokenResult instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("oauth_token".equals(fieldName)) {
            // A value that is not a string leaves the token null.
            instance.oauthToken = jsonParser.a((String) null);
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(TwitterOAuthTokenResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
        if (object.oauthToken != null) {
            jsonGenerator.a("oauth_token", object.oauthToken);
        }
        // Shared ApiResult fields follow oauth_token inside the same object.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.d();
        }
    }
}
