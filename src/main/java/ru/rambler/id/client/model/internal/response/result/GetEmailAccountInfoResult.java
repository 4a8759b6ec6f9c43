/*
 * Response body describing an email account, on top of ApiResult. With no name on the annotations,
 * each JSON key is the field's own name.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class GetEmailAccountInfoResult extends ApiResult {

    /**
     * Primitive, so a missing key cannot be told apart from false.
     */
    @JsonField
    public boolean exists;

    @JsonField
    public String error;

    @JsonField
    public String type;

    /**
     * Primitive int, so a missing or null value reads as 0, and true reads as 1.
     */
    @JsonField
    public int domainIsTrusted;

}
