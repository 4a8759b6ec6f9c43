package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Data for getting Twitter user access token.
 */
@JsonObject
public class TwitterGetTokenData extends ApiRequestData {

    /** Protocol scheme. */
    @JsonField(name = "scheme")
    public String scheme = "https";

    /** Target URI. */
    @JsonField(name = "uri")
    public String uri = "oauth-20/";
}
