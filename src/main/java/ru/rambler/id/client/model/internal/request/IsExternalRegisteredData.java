/*
 * Request body that adds an external account id and its provider name, both optional strings, to
 * the ApiRequestData fields.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class IsExternalRegisteredData extends ApiRequestData {

    @JsonField(name = "account_id")
    public String accountId;

    @JsonField(name = "provider")
    public String provider;
}
