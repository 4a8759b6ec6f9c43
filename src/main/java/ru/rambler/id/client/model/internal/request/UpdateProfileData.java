package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Data for updating the user profile.
 */
@JsonObject
public class UpdateProfileData extends ApiRequestData {

    /** RSID. */
    @JsonField(name = "rsid")
    public String rsId;

    /** User birthday. */
    @JsonField(name = "birthday")
    public long birthday;

    /** User first name. */
    @JsonField(name = "firstname")
    public String firstName;

    /** User last name. */
    @JsonField(name = "lastname")
    public String lastName;

    /** User gender. */
    @JsonField(name = "gender")
    public String gender;

    /** Password for password confirmation. */
    @JsonField(name = "password")
    public String password;
}
