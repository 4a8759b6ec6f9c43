/*
 * Request body that adds a single login string to the ApiRequestData fields.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class IsRegisteredData extends ApiRequestData {

    @JsonField(name = "login")
    public String login;
}
