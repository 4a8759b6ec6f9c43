/*
 * Request body that carries one auth_token string on top of the fields it inherits from
 * ApiRequestData.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class CreateSessionFromAuthTokenData extends ApiRequestData {
    @JsonField(name = "auth_token")
    public String authToken;
}
