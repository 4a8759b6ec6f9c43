/*
 * Request payload carrying an access token and a provider, sent as "access_token" and "provider"
 * with the inherited pass fields.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class AuthSocialDataNative extends ApiRequestData {

    @JsonField(name = "access_token")
    public String accessToken;

    @JsonField(name = "provider")
    public String provider;

    /**
     * Empty form used by the mapper's parse.
     */
    public AuthSocialDataNative() {
    }

    /**
     * The token argument fills accessToken.
     */
    public AuthSocialDataNative(String token, String provider) {
        this.accessToken = token;
        this.provider = provider;
    }
}
