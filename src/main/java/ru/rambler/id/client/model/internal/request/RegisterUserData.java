/*
 * Registration request body with account credentials, names, birthday, geoid, gender and a via
 * object, plus the fields inherited from ApiRequestData. Every field is a reference type with no
 * initializer, so each is optional and left out of the JSON when null.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.request.common.Gender;
import ru.rambler.id.client.model.internal.request.common.Via;
import ru.rambler.id.lib.converter.RequestTypeConverter;

@JsonObject
public class RegisterUserData extends ApiRequestData {
    @JsonField(name = "username")
    public String username;
    @JsonField(name = "password")
    public String password;
    @JsonField(name = "via")
    public Via via;
    @JsonField(name = "domain")
    public String domain;
    @JsonField(name = "backup_email")
    public String backupEmail;
    @JsonField(name = "gender", typeConverter = RequestTypeConverter.class)
    public Gender gender;
    @JsonField(name = "firstname")
    public String firstname;
    @JsonField(name = "lastname")
    public String lastname;
    /**
     * Boxed so that an unset value stays distinct from zero; the mapper writes the key only when
     * it is set.
     */
    @JsonField(name = "birthday")
    public Long birthday;
    @JsonField(name = "geoid")
    public Integer geoid;
    @JsonField(name = "__rpcOrderId")
    public String rpcOrderId;
    @JsonField(name = "__rpcOrderValue")
    public String rpcOrderValue;
}
