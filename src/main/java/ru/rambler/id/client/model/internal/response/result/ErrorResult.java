/*
 * Standalone error body, not an ApiResult, with a numeric code under errno and text under
 * strerror.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ErrorResult {

    /**
     * Boxed, so an absent code reads as null rather than 0.
     */
    @JsonField(name = "errno")
    public Integer errorNumber;

    @JsonField(name = "strerror")
    public String errorText;

}
