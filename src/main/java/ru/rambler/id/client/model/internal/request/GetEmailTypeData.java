/*
 * Request body with one email string, used to ask about an address's type.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class GetEmailTypeData extends ApiRequestData {
    @JsonField(name = "email")
    public String email;
}
