/*
 * Request body with three optional string keys, phone, method and template, in addition to
 * whatever ApiRequestData contributes.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class PhoneValidationData extends ApiRequestData {

    @JsonField(name = "phone")
    public String phone;

    @JsonField(name = "method")
    public String method;

    @JsonField(name = "template")
    public String template;

}
