/*
 * Response that lists a schedule grouped by place. Each ScheduleItemPlaceBasedDto pairs a PlaceDto
 * with date-grouped SessionsDto entries.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.api.model.ErrorResponse;

public class SchedulePlacesDto extends ErrorResponse {

    /**
     * Uses the same creation_details key as ScheduleEventsDto, also read as an EventDto; it is
     * null when absent.
     */
    @Expose
    @SerializedName("creation_details")
    private EventDto creationDetails;

    @Expose
    @SerializedName("schedule")
    private List<ScheduleItemPlaceBasedDto> schedule = new ArrayList<>();

    public EventDto getCreationDetails() {
        return creationDetails;
    }

    public List<ScheduleItemPlaceBasedDto> getSchedule() {
        return schedule;
    }
}
