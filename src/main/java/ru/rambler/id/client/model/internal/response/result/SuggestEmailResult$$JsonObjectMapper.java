/*
 * Reads and writes a SuggestEmailResult, whose "email" key holds an array of arrays of strings, as
 * a List of Lists. parse steps through the object's keys and passes each value to parseField,
 * which builds the outer and inner lists; other keys go to the ApiResult mapper. serialize writes
 * the nested arrays while skipping null entries at both levels, then appends the parent's fields
 * inside the same object.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.rambler.id.client.model.internal.base.ApiResult;

public final class SuggestEmailResult$$JsonObjectMapper extends JsonMapper<SuggestEmailResult> {
    /**
     * Superclass mapper used for the keys and fields that belong to ApiResult.
     */
    private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

    @Override
    public SuggestEmailResult parse(JsonParser jsonParser) throws IOException {
        SuggestEmailResult instance = new SuggestEmailResult();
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
            // Skips a nested value that parseField did not read, keeping the loop on keys.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(SuggestEmailResult instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("email".equals(fieldName)) {
            // Only an array fills email; JSON null or any other value sets it to null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<List<String>> collection1 = new ArrayList<List<String>>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    ArrayList<String> collection2 = null;
                    // An inner item that is not an array, such as null or a string, adds a null
                    // entry to the outer list.
                    if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                        collection2 = new ArrayList<String>();
                        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                            String item2;
                            // A JSON null inside an inner array is added as a null string, and a
                            // number is stored as its text.
                            item2 = jsonParser.getValueAsString((String) null);
                            collection2.add(item2);
                        }
                    }
                    // For example, [["a",null],null] parses to a two-item outer list: ["a",null]
                    // and null.
                    collection1.add(collection2);
                }
                instance.email = collection1;
            } else {
                instance.email = null;
            }
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(SuggestEmailResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<List<String>> list1 = object.email;
        // A null outer list leaves out the "email" key; an empty list is written as [].
        if (list1 != null) {
            jsonGenerator.writeFieldName("email");
            jsonGenerator.writeStartArray();
            for (List<String> element1 : list1) {
                // Null inner lists are dropped on output.
                if (element1 == null) {
                    continue;
                }
                if (element1 != null) {
                    jsonGenerator.writeStartArray();
                    for (String element2 : element1) {
                        // Null strings are dropped too, so the example above is written back as
                        // [["a"]].
                        if (element2 != null) {
                            jsonGenerator.writeString(element2);
                        }
                    }
                    jsonGenerator.writeEndArray();
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Appends the ApiResult fields inside the same object, since false suppresses the parent's
        // braces.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
