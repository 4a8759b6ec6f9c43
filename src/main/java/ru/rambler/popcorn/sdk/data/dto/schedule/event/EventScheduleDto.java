/*
 * Models a schedule response for one event: the event's details plus its sessions grouped by
 * venue, with error fields inherited from ErrorResponse.
 */
package ru.rambler.popcorn.sdk.data.dto.schedule.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.api.model.ErrorResponse;
import ru.rambler.popcorn.sdk.data.dto.search.MovieDto;

public class EventScheduleDto extends ErrorResponse {

    @SerializedName("creation_details")
    @Expose
    private MovieDto creationDetails;
    /**
     * Starts as an empty list, so a response without the "schedule" key yields no entries rather
     * than null.
     */
    @SerializedName("schedule")
    @Expose
    private List<PlaceSessionsDto> schedule = new ArrayList<>();

    public MovieDto getCreationDetails() {
        return creationDetails;
    }

    public List<PlaceSessionsDto> getSchedule() {
        return schedule;
    }
}
