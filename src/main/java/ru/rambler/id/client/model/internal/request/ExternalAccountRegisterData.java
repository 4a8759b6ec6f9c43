/*
 * Account-registration request body: a password, an int create_session flag, a nested profile, and
 * two strings sent under __rpcOrderId and __rpcOrderValue.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.request.common.ProfileInfo;

@JsonObject
public class ExternalAccountRegisterData extends ApiRequestData {
    @JsonField(name = "password")
    public String password;

    /**
     * A primitive int with no initializer, so it starts at 0 and is always sent because the mapper
     * writes it on every call.
     */
    @JsonField(name = "create_session")
    public int createSession;

    @JsonField(name = "profile")
    public ProfileInfo profile;

    @JsonField(name = "__rpcOrderId")
    public String rpcOrderId;

    @JsonField(name = "__rpcOrderValue")
    public String rpcOrderValue;
}
