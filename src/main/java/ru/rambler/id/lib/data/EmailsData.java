/*
 * Holds an account's email addresses, split into confirmed and unconfirmed lists, each bound to
 * its own JSON key.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class EmailsData {

    @JsonField(name = "confirmed")
    public List<String> confirmedEmails;

    @JsonField(name = "unconfirmed")
    public List<String> unconfirmedEmails;

}
