/*
 * Request body that asks about an account by a single email string, alongside ApiRequestData's
 * fields.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class GetEmailAccountInfoData extends ApiRequestData {
    @JsonField(name = "email")
    public String email;
}
