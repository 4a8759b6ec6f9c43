/*
 * Reads and writes a RegisterByPhoneResult as JSON with Jackson streaming calls. The object holds
 * an auth token string and two nullable int counters; other keys are passed to the ApiResult
 * mapper. parse steps through the object's keys and sends each value to parseField. serialize
 * writes only the non-null fields and then appends the parent's fields inside the same object.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

public final class RegisterByPhoneResult$$JsonObjectMapper extends JsonMapper<RegisterByPhoneResult> {
    /**
     * Superclass mapper used for any key this class does not declare.
     */
    private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

    @Override
    public RegisterByPhoneResult parse(JsonParser jsonParser) throws IOException {
        RegisterByPhoneResult instance = new RegisterByPhoneResult();
        // Advances a fresh parser so the object check has a token to test.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A root that is not an object gives null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips a nested value that parseField did not consume, which keeps the key loop
            // aligned.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(RegisterByPhoneResult instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("auth_token".equals(fieldName)) {
            // A JSON null or a non-scalar value gives null; a number is stored as its text.
            instance.authToken = jsonParser.getValueAsString((String) null);
        } else if ("default_already_exists".equals(fieldName)) {
            // The VALUE_NULL check keeps JSON null distinct from 0. A non-numeric string, which
            // getValueAsInt turns into 0, is not kept distinct.
            instance.defaultAlreadyExists = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null;
        } else if ("default_failed".equals(fieldName)) {
            instance.defaultFailed = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null;
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(RegisterByPhoneResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null fields are left out, so a missing counter stays missing on output.
        if (object.authToken != null) {
            jsonGenerator.writeStringField("auth_token", object.authToken);
        }
        if (object.defaultAlreadyExists != null) {
            jsonGenerator.writeNumberField("default_already_exists", object.defaultAlreadyExists.intValue());
        }
        if (object.defaultFailed != null) {
            jsonGenerator.writeNumberField("default_failed", object.defaultFailed.intValue());
        }
        // Appends the ApiResult fields without new braces because false is passed.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
