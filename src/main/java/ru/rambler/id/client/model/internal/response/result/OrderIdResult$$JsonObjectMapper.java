/*
 * Reads and writes an OrderIdResult as JSON with Jackson streaming calls. Four keys are handled
 * here, and any other key goes to the ApiResult mapper. parse steps through the object's keys and
 * sends each value to parseField, which reads three of the values as text and validFor as a
 * nullable int. serialize writes only the non-null fields and then has the parent mapper append
 * its fields inside the same object.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

public final class OrderIdResult$$JsonObjectMapper extends JsonMapper<OrderIdResult> {
    /**
     * Superclass mapper; it handles keys not listed in parseField and the ApiResult fields on
     * output.
     */
    private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

    @Override
    public OrderIdResult parse(JsonParser jsonParser) throws IOException {
        OrderIdResult instance = new OrderIdResult();
        // Advances a fresh parser onto its first token.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A root that is not an object gives null instead of an empty result.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips any nested value that parseField did not consume, which keeps the loop aligned
            // on keys.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(OrderIdResult instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("code_length".equals(fieldName)) {
            // getValueAsString turns a numeric value into its text, so "code_length": 6 is stored
            // as "6". JSON null or an object gives null.
            instance.codeLength = jsonParser.getValueAsString((String) null);
        } else if ("orderId".equals(fieldName)) {
            instance.orderId = jsonParser.getValueAsString((String) null);
        } else if ("type".equals(fieldName)) {
            // The JSON key "type" is stored in orderType.
            instance.orderType = jsonParser.getValueAsString((String) null);
        } else if ("validFor".equals(fieldName)) {
            // An explicit JSON null keeps validFor null. Otherwise getValueAsInt converts the
            // value, so "30" becomes 30 and a non-numeric string such as "abc" becomes 0.
            instance.validFor = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null;
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(OrderIdResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null fields are left out, so a field that was absent on input stays absent on output.
        if (object.codeLength != null) {
            // codeLength is written back as a JSON string even if it was received as a number.
            jsonGenerator.writeStringField("code_length", object.codeLength);
        }
        if (object.orderId != null) {
            jsonGenerator.writeStringField("orderId", object.orderId);
        }
        if (object.orderType != null) {
            jsonGenerator.writeStringField("type", object.orderType);
        }
        if (object.validFor != null) {
            jsonGenerator.writeNumberField("validFor", object.validFor.intValue());
        }
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
