/*
 * Response that carries a status string and a message, both null when absent, on top of the
 * ErrorResponse base.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.rambler.kassa.api.model.ErrorResponse;

public class RefundTicketDto extends ErrorResponse {

    /**
     * Status stays a free-form string; no enum restricts its values.
     */
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
