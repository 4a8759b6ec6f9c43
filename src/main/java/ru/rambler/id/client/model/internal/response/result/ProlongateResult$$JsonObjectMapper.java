/*
 * Reads and writes a ProlongateResult as JSON with Jackson streaming calls. The "ttl" key is
 * handled here as a nullable long, and any other key is passed to the ApiResult mapper. parse
 * steps through the object's keys and hands each value to parseField. serialize writes ttl when it
 * is set and then lets the parent add its fields inside the same object.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

public final class ProlongateResult$$JsonObjectMapper extends JsonMapper<ProlongateResult> {
    /**
     * Superclass mapper used for the keys and fields that belong to ApiResult.
     */
    private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

    @Override
    public ProlongateResult parse(JsonParser jsonParser) throws IOException {
        ProlongateResult instance = new ProlongateResult();
        // Advances a fresh parser onto its first token.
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
            // Skips any nested value that parseField left unread, so the loop stays on keys.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ProlongateResult instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("ttl".equals(fieldName)) {
            // An explicit JSON null keeps ttl null. Otherwise getValueAsLong converts the value,
            // so "3600" becomes 3600 and text that cannot be converted becomes 0.
            instance.ttl = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(jsonParser.getValueAsLong()) : null;
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(ProlongateResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null ttl is left out of the output.
        if (object.ttl != null) {
            jsonGenerator.writeNumberField("ttl", object.ttl.longValue());
        }
        // Passing false lets the parent write into this object without opening another one.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
