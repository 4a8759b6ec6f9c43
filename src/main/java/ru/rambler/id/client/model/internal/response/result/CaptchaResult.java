/*
 * Captcha result that adds three string fields to those from ApiResult. Each is bound to its JSON
 * key.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class CaptchaResult extends ApiResult
{
    @JsonField(name = "orderId")
    public String orderId;

    /**
     * The JSON key contains a dot and is matched as one literal name.
     */
    @JsonField(name = "orderValue.b64")
    public String orderValueB64;

    @JsonField(name = "captcha_alphabet")
    public String captchaAlphabet;
}
