/*
 * Response that carries a success boolean and a message on top of the ErrorResponse base.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.rambler.kassa.api.model.ErrorResponse;

public class RemoveTicketDto extends ErrorResponse {

    /**
     * Primitive boolean, so a reply without a success key reads as false.
     */
    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("message")
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
