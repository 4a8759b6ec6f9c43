/*
 * Response body with a single nullable count under found, on top of ApiResult.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class IsRegisteredResult extends ApiResult {

    /**
     * Boxed, so null marks a key that was missing or explicitly JSON null.
     */
    @JsonField(name = "found")
    public Integer found;

}
