/*
 * Adds a remaining-attempts count to StatusResponse, so a parsed reply also carries the status
 * string and the ErrorResponse fields.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttemptsLeftResponse extends StatusResponse {

    @Expose
    @SerializedName("attempts_count_left")
    private int attemptsCountLeft;

    public int getAttemptsCountLeft() {
        return attemptsCountLeft;
    }
}
