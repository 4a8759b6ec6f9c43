/*
 * Reads and writes a PhoneLoginResult as JSON with Jackson streaming calls. The object has an
 * "rsid" string and a "variants" array of AccountToken objects. parse sends each key's value to
 * parseField, which builds the variants list by calling the AccountToken mapper once per array
 * element; other keys go to the ApiResult mapper. serialize writes rsid and the non-null variants,
 * then appends the parent's fields inside the same object.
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
import ru.rambler.id.client.model.internal.response.result.PhoneLoginResult.AccountToken;

public final class PhoneLoginResult$$JsonObjectMapper extends JsonMapper<PhoneLoginResult> {
    /**
     * Superclass mapper for the keys and fields that belong to ApiResult.
     */
    private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);
    /**
     * Element mapper used for both reading and writing each entry of variants.
     */
    private static final JsonMapper<AccountToken> RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_RESPONSE_RESULT_PHONELOGINRESULT_ACCOUNTTOKEN__JSONOBJECTMAPPER = LoganSquare.mapperFor(AccountToken.class);

    @Override
    public PhoneLoginResult parse(JsonParser jsonParser) throws IOException {
        PhoneLoginResult instance = new PhoneLoginResult();
        // Moves a fresh parser onto its first token before the object check.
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
            // Skips a nested value left unread by parseField so the next token read is a key.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(PhoneLoginResult instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("rsid".equals(fieldName)) {
            instance.rsid = jsonParser.getValueAsString((String) null);
        } else if ("variants".equals(fieldName)) {
            // Only a JSON array fills the list; null or any other value sets variants to null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<AccountToken> collection1 = new ArrayList<AccountToken>();
                // The element mapper returns null for a non-object element, and that null is still
                // added. For example, [{"name":"a"},null] gives a two-item list whose second item
                // is null.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    AccountToken item1;
                    // After each element is parsed the parser rests on that element's closing
                    // token, so the loop's nextToken reaches the next element or the closing
                    // bracket.
                    item1 = RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_RESPONSE_RESULT_PHONELOGINRESULT_ACCOUNTTOKEN__JSONOBJECTMAPPER.parse(jsonParser);
                    collection1.add(item1);
                }
                instance.variants = collection1;
            } else {
                instance.variants = null;
            }
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(PhoneLoginResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.rsid != null) {
            jsonGenerator.writeStringField("rsid", object.rsid);
        }
        List<AccountToken> list1 = object.variants;
        // A null list leaves out the "variants" key; an empty list is written as [].
        if (list1 != null) {
            jsonGenerator.writeFieldName("variants");
            jsonGenerator.writeStartArray();
            for (AccountToken element1 : list1) {
                // Null entries are dropped, so the two-item list above is written back as a
                // one-item array.
                if (element1 != null) {
                    RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_RESPONSE_RESULT_PHONELOGINRESULT_ACCOUNTTOKEN__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Adds the ApiResult fields to the same object, since false suppresses the parent's own
        // braces.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
