/*
 * Login request body: login and password strings, a nested via object, and two int options that
 * default to 0.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.request.common.Via;

@JsonObject
public class EmailLoginData extends ApiRequestData {
	@JsonField(name = "login")
    public String login;

    @JsonField(name = "password")
    public String password;

    /**
     * Package-private, unlike the other fields, so it can only be set from this package, for
     * example by the mapper.
     */
    @JsonField(name = "via")
    Via via;

    /**
     * Set to 0 here and sent even when unchanged, because the mapper writes this int on every
     * call.
     */
    @JsonField(name = "create_web_token")
    public int createWebToken = 0;

    @JsonField(name = "link_external_profile")
    public int linkExternalProfile = 0;
}
