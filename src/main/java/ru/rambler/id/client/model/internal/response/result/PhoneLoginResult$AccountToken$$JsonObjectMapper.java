/*
 * Reads and writes one AccountToken, which has a "name" and an "auth_token" string. It has no
 * parent mapper because the type has no superclass mapper to defer to. parse steps through the
 * object's keys and passes each value to parseField. serialize writes only the non-null fields.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import ru.rambler.id.client.model.internal.response.result.PhoneLoginResult.AccountToken;

public final class PhoneLoginResult$AccountToken$$JsonObjectMapper extends JsonMapper<AccountToken> {

    @Override
    public AccountToken parse(JsonParser jsonParser) throws IOException {
        AccountToken instance = new AccountToken();
        // Advances a fresh parser so the object check sees a real token.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value such as null gives null, which the variants loop stores as is.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips any nested value under a key that parseField did not read, including keys it
            // does not recognise.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(AccountToken instance, String fieldName, JsonParser jsonParser) throws IOException {
        // A key that matches neither branch is left unassigned; parse then skips its value.
        if ("name".equals(fieldName)) {
            instance.name = jsonParser.getValueAsString((String) null);
        } else if ("auth_token".equals(fieldName)) {
            // getValueAsString gives null for a JSON null and for a non-scalar value.
            instance.authToken = jsonParser.getValueAsString((String) null);
        }
    }

    @Override
    public void serialize(AccountToken object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null fields are left out, so they come back as absent rather than JSON null.
        if (object.name != null) {
            jsonGenerator.writeStringField("name", object.name);
        }
        if (object.authToken != null) {
            jsonGenerator.writeStringField("auth_token", object.authToken);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
