/*
 * Response body for a service account lookup: two strings and a nullable count, on top of
 * ApiResult.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class DefaultServiceAccountResult extends ApiResult {

    /**
     * Read from and written to the JSON key account_id.
     */
    @JsonField(name = "account_id")
    public String accountId;

    /**
     * Boxed so that an absent key or JSON null stays distinct from 0.
     */
    @JsonField(name = "found")
    public Integer found;

    /**
     * Read from and written to the JSON key display_name.
     */
    @JsonField(name = "display_name")
    public String displayName;

}
