/*
 * Request data for registering an external account, adding an email to the fields of
 * ExternalAccountRegisterData.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class UnconfirmedExternalAccountRegisterData extends ExternalAccountRegisterData {

    /** User email. */
    @JsonField(name = "email")
    public String email;
}
