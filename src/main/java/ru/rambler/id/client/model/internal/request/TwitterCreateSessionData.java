package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Data for creating a session by Twitter token.
 */
@JsonObject
public class TwitterCreateSessionData extends ApiRequestData {

    /** OAuth token. */
    @JsonField(name = "oauth_token")
    public String oauthToken;

    /** OAuth token verifier. */
    @JsonField(name = "oauth_verifier")
    public String oauthVerifier;
}
