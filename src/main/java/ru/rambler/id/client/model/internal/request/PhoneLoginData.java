/*
 * Request body for a phone-based login. It carries a provider, a web-token setting as a nullable
 * integer, a lifetime in seconds and two order strings.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class PhoneLoginData extends ApiRequestData {

    @JsonField(name = "provider")
    public String provider;

    /**
     * Starts at 0; setting it to null makes the mapper leave the field out.
     */
    @JsonField(name = "create_web_token")
    public Integer createWebToken = 0;

    /** Defaults to 30 days (2592000). */
    @JsonField(name = "expire")
    public long expire = 30L * 24L * 3600L;

    @JsonField(name = "__rpcOrderId")
    public String rpcOrderId;

    @JsonField(name = "__rpcOrderValue")
    public String rpcOrderValue;
}
