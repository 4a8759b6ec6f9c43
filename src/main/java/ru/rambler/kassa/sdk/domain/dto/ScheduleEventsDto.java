/*
 * Response that lists a schedule grouped by event. Each ScheduleItemEventBasedDto pairs an
 * EventDto with date-grouped SessionsDto entries.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.api.model.ErrorResponse;

public class ScheduleEventsDto extends ErrorResponse {

    /**
     * The creation_details key is read as an EventDto and is null when the key is absent.
     */
    @Expose
    @SerializedName("creation_details")
    private EventDto creationDetails;

    @Expose
    @SerializedName("schedule")
    private List<ScheduleItemEventBasedDto> schedule = new ArrayList<>();

    public EventDto getCreationDetails() {
        return creationDetails;
    }

    public List<ScheduleItemEventBasedDto> getSchedule() {
        return schedule;
    }
}
