/*
 * Holds the JSON body of a phone-based registration request. Each annotated field maps to the JSON
 * key named in its annotation, and further keys come from ApiRequestData.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.request.common.CreateSession;
import ru.rambler.id.client.model.internal.request.common.ProfileInfo;
import ru.rambler.id.lib.converter.HashType;
import ru.rambler.id.lib.converter.HashTypeConverter;

@JsonObject
public class PhoneRegisterData extends ApiRequestData {
    @JsonField(name = "account_id")
    public String accountId;
    @JsonField(name = "provider_token")
    public String providerToken;
    @JsonField(name = "create_session")
    public CreateSession createSession;
    @JsonField(name = "login")
    public String login;
    @JsonField(name = "password")
    public String password;
    @JsonField(name = "password_extra")
    public String passwordExtra;
    /**
     * encode and is_default_account default to 1. Because both are primitives they are always
     * sent, so a caller must assign them to change what goes out.
     */
    @JsonField(name = "encode")
    public int encode = 1;
    @JsonField(name = "is_default_account")
    public int isDefaultAccount = 1;
    /**
     * Defaults to HashType.NONE, and the named converter handles its JSON form in both directions.
     */
    @JsonField(name = "password_type", typeConverter = HashTypeConverter.class)
    public HashType passwordType = HashType.NONE;
    @JsonField(name = "__rpcOrderId")
    public String rpcOrderId;
    @JsonField(name = "__rpcOrderValue")
    public String rpcOrderValue;
    @JsonField(name = "profile")
    public ProfileInfo profile;
}
