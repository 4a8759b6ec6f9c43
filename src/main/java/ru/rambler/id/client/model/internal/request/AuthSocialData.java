/*
 * Request payload holding a code, a provider, a redirect URI and an optional nonce, written as
 * "code", "provider", "redirect_uri" and "nonce" beside the inherited pass fields.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class AuthSocialData extends ApiRequestData {

    @JsonField(name = "code")
    public String code;

    @JsonField(name = "provider")
    public String provider;

    /**
     * Sent under the snake_case key "redirect_uri", not the field name.
     */
    @JsonField(name = "redirect_uri")
    public String redirectUri;

    @JsonField(name = "nonce")
    public String nonce;

    /**
     * Empty form needed by the mapper's parse.
     */
    public AuthSocialData() {
    }

    /**
     * Leaves nonce null, so the serialized request has no "nonce" key.
     */
    public AuthSocialData(String code, String provider, String redirect) {
        this.code = code;
        this.provider = provider;
        this.redirectUri = redirect;
    }

    public AuthSocialData(String code, String provider, String redirect, String nonce) {
        this.code = code;
        this.provider = provider;
        this.redirectUri = redirect;
        this.nonce = nonce;
    }
}
