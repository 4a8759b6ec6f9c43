/*
 * Response body with two numbers under the keys passable_by_captcha and wait_at_least, on top of
 * ApiResult.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class LimitExceedResult extends ApiResult {

    /**
     * Primitive long. An absent key leaves 0, which cannot be told apart from an explicit 0.
     */
    @JsonField(name = "passable_by_captcha")
    public long passableByCaptcha;

    /**
     * Primitive double. It stays 0.0 when the key is missing.
     */
    @JsonField(name = "wait_at_least")
    public double waitAtLeast;

}
