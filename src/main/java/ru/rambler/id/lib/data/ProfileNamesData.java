package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The "profile" section: names, login and birthday (a timestamp in seconds or yyyy-MM-dd).
 */
@JsonObject
public class ProfileNamesData {
    @JsonField(name = "firstname")
    public String firstName;

    @JsonField(name = "lastname")
    public String lastName;

    @JsonField(name = "login")
    public String login;

    /**
     * Stored in whichever form arrived; nothing here parses it into a date.
     */
    @JsonField(name = "birthday")
    public String birthDate;
}
