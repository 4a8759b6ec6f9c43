/*
 * Request body for external email login: provider, account id and password, plus create_web_token
 * and expire, which both have defaults.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ExternalEmailLoginData extends ApiRequestData {
    @JsonField(name = "provider")
    public String provider;

    @JsonField(name = "account_id")
    public String accountId;

    @JsonField(name = "password")
    public String password;

    /**
     * Boxed, so it can be set to null to leave the key out. It starts at 0, so by default it is
     * sent as 0.
     */
    @JsonField(name = "create_web_token")
    public Integer createWebToken = 0;

    /**
     * 30 * 24 * 60 * 60 = 2,592,000, the number of seconds in 30 days. The mapper writes it on
     * every call.
     */
    @JsonField(name = "expire")
    public long expire = 30 * 24 * 60 * 60;
}
