/*
 * Serializes an ApiRequestData field for LoganSquare by looking up the mapper for the object's
 * runtime class and writing its JSON object wrapped in a one-element array. Parsing is not
 * supported and throws UnsupportedOperationException; parse and serialize only delegate to
 * parseRequest and writeRequest.
 */
package ru.rambler.id.lib.converter;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import ru.rambler.id.client.model.internal.request.ApiRequestData;

public class ApiRequestDataConverter implements TypeConverter<ApiRequestData> {
    @Override
    public ApiRequestData parse(JsonParser jsonParser) throws IOException {
        return parseRequest(jsonParser);
    }

    @Override
    public void serialize(ApiRequestData object, String fieldName, boolean writeFieldNameForObject, JsonGenerator jsonGenerator)
            throws IOException {
        writeRequest(object, fieldName, writeFieldNameForObject, jsonGenerator);
    }

    public ApiRequestData parseRequest(JsonParser jsonParser) throws IOException {
        throw new UnsupportedOperationException("Parsing will not be implemented");
    }

    @SuppressWarnings("unchecked")
    public void writeRequest(ApiRequestData object, String fieldName, boolean writeFieldNameForObject,
                             JsonGenerator jsonGenerator) throws IOException {
        // The runtime class, not ApiRequestData, picks the mapper, so a subclass's own fields are
        // written; the cast is unchecked.
        JsonMapper<ApiRequestData> mapper = (JsonMapper<ApiRequestData>) LoganSquare
                .mapperFor(object.getClass());
        if (writeFieldNameForObject) {
            jsonGenerator.writeFieldName(fieldName);
        }
        // A request whose mapper writes {"a":1} comes out as [{"a":1}], preceded by the field name
        // only when writeFieldNameForObject is true.
        jsonGenerator.writeStartArray();
        mapper.serialize(object, jsonGenerator, true);
        jsonGenerator.writeEndArray();
    }
}
