/*
 * Pairs one venue, read from the JSON key "object", with the list of sessions offered there.
 */
package ru.rambler.popcorn.sdk.data.dto.schedule.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.sdk.domain.dto.SessionsDto;
import ru.rambler.popcorn.sdk.data.dto.search.PlaceDto2;

public class PlaceSessionsDto {

    /**
     * Initialized empty, so an absent "sessions" key leaves an empty list instead of null.
     */
    @SerializedName("sessions")
    @Expose
    private List<SessionsDto> sessions = new ArrayList<>();
    @SerializedName("object")
    @Expose
    private PlaceDto2 place;

    public List<SessionsDto> getSessions() {
        return sessions;
    }

    public PlaceDto2 getPlace() {
        return place;
    }
}
