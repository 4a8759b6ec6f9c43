/*
 * Adds a status string to ErrorResponse and serves as the base class of AttemptsLeftResponse.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import ru.rambler.kassa.api.model.ErrorResponse;

public class StatusResponse extends ErrorResponse {

    @Expose
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
