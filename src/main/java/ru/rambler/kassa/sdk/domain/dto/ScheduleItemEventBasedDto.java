/*
 * One schedule row keyed by event: the JSON key "object" is read as an EventDto, and sessions
 * holds per-date SessionsDto groups.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ScheduleItemEventBasedDto {

    @Expose
    @SerializedName("object")
    private EventDto event;

    /**
     * Empty rather than null when the key is missing.
     */
    @Expose
    @SerializedName("sessions")
    private List<SessionsDto> sessions = new ArrayList<>();

    public List<SessionsDto> getSessions() {
        return sessions;
    }

    public EventDto getEvent() {
        return event;
    }
}
