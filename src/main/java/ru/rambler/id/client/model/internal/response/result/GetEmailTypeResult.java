/*
 * Response body whose only own field is a nested object carrying an email type string, on top of
 * ApiResult.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class GetEmailTypeResult extends ApiResult {

    /**
     * Null when the result key is absent or its value is not an object.
     */
    @JsonField(name = "result")
    public Result result;

    /**
     * Nested JSON object with a single key, type, mapped by its own mapper.
     */
    @JsonObject
    public static class Result {

        @JsonField(name = "type")
        public String type;

    }
}
