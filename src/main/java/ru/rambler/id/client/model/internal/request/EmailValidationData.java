/*
 * Request body for email validation: four optional strings, each of which is omitted from the JSON
 * when it is null.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Declared order differs from the order the mapper writes, which is email, extra, method,
 * template.
 */
@JsonObject
public class EmailValidationData extends ApiRequestData {
    @JsonField(name = "email")
    public String email;

    @JsonField(name = "template")
    public String template;

    @JsonField(name = "extra")
    public String extra;

    @JsonField(name = "method")
    public String method;
}
