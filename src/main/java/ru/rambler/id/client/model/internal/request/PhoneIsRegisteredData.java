/*
 * Request body that adds a single phone string to the ApiRequestData fields.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class PhoneIsRegisteredData extends ApiRequestData {

    @JsonField(name = "phone")
    public String phone;
}
