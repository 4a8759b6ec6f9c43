/*
 * Reads and writes a LoadProfileResult as a JSON object using Jackson streaming calls. The
 * "profile" key is handled here, and every other key is passed to the ApiResult mapper. parse
 * steps through the object's keys and hands each value to parseField, which reads "profile" with
 * the InternalProfileData mapper. serialize writes profile first and then lets the parent mapper
 * add its own fields inside the same braces.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;
import ru.rambler.id.lib.data.InternalProfileData;

public final class LoadProfileResult$$JsonObjectMapper extends JsonMapper<LoadProfileResult> {
    /**
     * Mapper for the superclass; its parseField and serialize cover the ApiResult part of this
     * object.
     */
    private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);
    private static final JsonMapper<InternalProfileData> RU_RAMBLER_ID_LIB_DATA_INTERNALPROFILEDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(InternalProfileData.class);

    @Override
    public LoadProfileResult parse(JsonParser jsonParser) throws IOException {
        LoadProfileResult instance = new LoadProfileResult();
        // A fresh parser has no current token yet, so it is advanced once to reach the opening
        // brace.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any root that is not an object, such as null or an array, gives null; skipChildren moves
        // past an array's contents first.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Steps from the key to its value, so parseField starts on the value's first token.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // If parseField left a nested object or array unread, this skips to its end so the
            // next nextToken lands on the following key; after a full nested read it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(LoadProfileResult instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("profile".equals(fieldName)) {
            // A JSON null or a non-object value makes the nested parse return null.
            instance.profile = RU_RAMBLER_ID_LIB_DATA_INTERNALPROFILEDATA__JSONOBJECTMAPPER.parse(jsonParser);
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(LoadProfileResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null profile is left out rather than written as JSON null.
        if (object.profile != null) {
            jsonGenerator.writeFieldName("profile");
            RU_RAMBLER_ID_LIB_DATA_INTERNALPROFILEDATA__JSONOBJECTMAPPER.serialize(object.profile, jsonGenerator, true);
        }
        // Passing false stops the parent from opening a second object, so its fields go into this
        // one.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
