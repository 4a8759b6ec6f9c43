/*
 * One schedule entry holding both a place and an event. It uses a flat list of SessionDto entries,
 * rather than the date-grouped SessionsDto used by the other schedule items.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ScheduleListItemDto {

    @Expose
    @SerializedName("place")
    private PlaceDto place;

    @Expose
    @SerializedName("event")
    private EventDto event;

    /**
     * Empty when the key is missing.
     */
    @Expose
    @SerializedName("sessions")
    private List<SessionDto> sessions = new ArrayList<>();

    public PlaceDto getPlace() {
        return place;
    }

    public EventDto getEvent() {
        return event;
    }

    public List<SessionDto> getSessions() {
        return sessions;
    }
}
