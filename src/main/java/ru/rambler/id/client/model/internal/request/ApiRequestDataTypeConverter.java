package ru.rambler.id.client.model.internal.request;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;

import java.io.IOException;

/**
 * Provide custom serialization for requests data.
 */
public class ApiRequestDataTypeConverter implements TypeConverter {

    /**
     * Parsing will not be implemented. Warning: Not for use!
     *
     * @param p Given json parser
     * @return Nothing
     * @throws UnsupportedOperationException Request will be never parsed from any json.
     */
    @Override
    public Object parse(JsonParser p) throws IOException {
        // Always throws, because parseRequestData never returns.
        return parseRequestData(p);
    }

    @Override
    public void serialize(Object object, String fieldName, boolean writeFieldNameForObject, JsonGenerator jsonGenerator) throws IOException {
        // The cast throws ClassCastException for any value that is not ApiRequestData.
        serializeRequestData((ApiRequestData) object, fieldName, writeFieldNameForObject, jsonGenerator);
    }

    /**
     * Parsing will not be implemented. Warning: Not for use!
     *
     * @param p Given json parser
     * @return Nothing
     * @throws UnsupportedOperationException Request will be never parsed from any json.
     */
    public ApiRequestData parseRequestData(JsonParser p) throws IOException {
        throw new UnsupportedOperationException("Parsing will not be implemented");
    }

    /**
     * Create custom serialization for given request data type using LoganSquare mappers.
     *
     * @param data Given object.
     * @param fieldName Target field name for object key.
     * @param writeFieldNameForObject Writing field for object.
     * @param jsonGenerator Json serializer.
     */
    public void serializeRequestData(ApiRequestData data, String fieldName, boolean writeFieldNameForObject, JsonGenerator jsonGenerator) throws IOException {
        // Looks the mapper up by the runtime class, so subclass fields are written, not only the
        // ApiRequestData ones.
        JsonMapper dataMapper = LoganSquare.mapperFor(data.getClass());
        // When writeFieldNameForObject is false, no key is written and the object goes out as a
        // bare value.
        if (writeFieldNameForObject) { jsonGenerator.writeFieldName(fieldName); }
        // true makes the subclass mapper open and close its own object.
        dataMapper.serialize(data, jsonGenerator, true);
    }
}
