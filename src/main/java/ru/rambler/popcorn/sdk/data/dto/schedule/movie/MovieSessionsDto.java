/*
 * Pairs one movie, read from the JSON key "object", with its sessions; the same key holds a venue
 * in PlaceSessionsDto.
 */
package ru.rambler.popcorn.sdk.data.dto.schedule.movie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.sdk.domain.dto.SessionsDto;
import ru.rambler.popcorn.sdk.data.dto.search.MovieDto;

public class MovieSessionsDto {

    /**
     * Starts empty, so a missing key gives an empty list.
     */
    @SerializedName("sessions")
    @Expose
    private List<SessionsDto> sessions = new ArrayList<>();
    @SerializedName("object")
    @Expose
    private MovieDto movie;

    public List<SessionsDto> getSessions() {
        return sessions;
    }

    public MovieDto getMovie() {
        return movie;
    }
}
