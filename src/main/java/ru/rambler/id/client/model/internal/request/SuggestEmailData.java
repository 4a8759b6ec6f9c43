package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Data for suggest some emails.
 */
@JsonObject
public class SuggestEmailData extends ApiRequestData {

    /** User first name. */
    @JsonField(name = "firstname")
    public String firstName;

    /** User last name. */
    @JsonField(name = "lastname")
    public String lastName;
}
