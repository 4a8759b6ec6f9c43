/*
 * Groups sessions under one date string; the JSON "list" key holds the SessionDto entries.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SessionsDto {

    @Expose
    @SerializedName("date")
    private String date;

    /**
     * Empty list when the "list" key is missing.
     */
    @Expose
    @SerializedName("list")
    private List<SessionDto> sessions = new ArrayList<>();

    public String getDate() {
        return date;
    }

    public List<SessionDto> getSessions() {
        return sessions;
    }
}
