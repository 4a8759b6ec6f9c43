/*
 * Result with passId and passValue strings added to those from ApiResult. Each maps to the JSON
 * key of the same name.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class CreateRateLimitPassTokenResult extends ApiResult
{
    @JsonField(name = "passId")
    public String passId;
    @JsonField(name = "passValue")
    public String passValue;
}
