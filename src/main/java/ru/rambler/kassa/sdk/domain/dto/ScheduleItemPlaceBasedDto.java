/*
 * Counterpart of ScheduleItemEventBasedDto in which the same "object" key is read as a PlaceDto
 * instead, alongside the same list of per-date SessionsDto groups.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ScheduleItemPlaceBasedDto {

    @Expose
    @SerializedName("object")
    private PlaceDto place;

    @Expose
    @SerializedName("sessions")
    private List<SessionsDto> sessions = new ArrayList<>();

    public List<SessionsDto> getSessions() {
        return sessions;
    }

    public PlaceDto getPlace() {
        return place;
    }
}
