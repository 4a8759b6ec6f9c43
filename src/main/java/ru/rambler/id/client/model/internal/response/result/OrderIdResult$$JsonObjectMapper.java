package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

public final class OrderIdResult$$JsonObjectMapper extends JsonMapper<OrderIdResult> {
    private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

    @Override
    public OrderIdResult parse(JsonParser jsonParser) throws IOException {
        OrderIdResult instance = new OrderIdResult();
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
    public void parseField(OrderIdResult instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Field names are matched exactly; a differing case or spelling falls through to the
        // parent mapper.
        if ("code_length".equals(fieldName)) {
            // The string fields fall back to null when the token is not a string value.
            instance.codeLength = jsonParser.a((String) null);
        } else if ("orderId".equals(fieldName)) {
            instance.orderId = jsonParser.a((String) null);
        } else if ("type".equals(fieldName)) {
            instance.orderType = jsonParser.a((String) null);
        } else if ("validFor".equals(fieldName)) {
            // A JSON null keeps validFor null instead of throwing; any other token is read as an
            // int.
            instance.validFor = jsonParser.c() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null;
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(OrderIdResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
        if (object.codeLength != null) {
            jsonGenerator.a("code_length", object.codeLength);
        }
        if (object.orderId != null) {
            jsonGenerator.a("orderId", object.orderId);
        }
        if (object.orderType != null) {
            jsonGenerator.a("type", object.orderType);
        }
        // Null fields are left out entirely, so a round trip never writes explicit JSON nulls.
        if (object.validFor != null) {
            jsonGenerator.a("validFor", object.validFor.intValue());
        }
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.d();
        }
    }
}
