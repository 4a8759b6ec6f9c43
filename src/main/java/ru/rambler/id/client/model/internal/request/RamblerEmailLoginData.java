/*
 * Login request body carrying credentials, flags for linking an external profile and creating a
 * web token, an expire value, and a via object.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.request.common.Via;

@JsonObject
public class RamblerEmailLoginData extends ApiRequestData {
    @JsonField(name = "login")
    public String login;
    @JsonField(name = "password")
    public String password;
    @JsonField(name = "link_external_profile")
    public int linkExternalProfile = 0;
    @JsonField(name = "create_web_token")
    public int createWebToken = 0;
    /**
     * 30 * 24 * 60 * 60 = 2,592,000, the number of seconds in 30 days. The int product is widened
     * to long and fits easily.
     */
    @JsonField(name = "expire")
    public long expire = 30 * 24 * 60 * 60; //default month
    /**
     * Package-private, unlike the other fields; the mapper in the same package can still reach it.
     */
    @JsonField(name = "via")
    Via via;
}
