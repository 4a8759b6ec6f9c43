/*
 * Represents one schedule row that ties a venue and an event to their sessions, all read by Gson
 * from the keys place, event and sessions.
 */
package ru.rambler.popcorn.sdk.data.dto.schedule.place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.popcorn.sdk.data.dto.session.SessionDto2;
import ru.rambler.popcorn.sdk.data.dto.search.MovieDto;
import ru.rambler.popcorn.sdk.data.dto.search.PlaceDto2;

public class ScheduleEntryDto {

    @SerializedName("place")
    @Expose
    private PlaceDto2 place;
    /**
     * Typed as MovieDto, so the event carries the movie fields such as poster and age.
     */
    @SerializedName("event")
    @Expose
    private MovieDto event;
    /**
     * Initialized empty; an absent key yields no sessions rather than null.
     */
    @SerializedName("sessions")
    @Expose
    private List<SessionDto2> sessions = new ArrayList<>();

    public PlaceDto2 getPlace() {
        return place;
    }

    public MovieDto getEvent() {
        return event;
    }

    public List<SessionDto2> getSessions() {
        return sessions;
    }
}
