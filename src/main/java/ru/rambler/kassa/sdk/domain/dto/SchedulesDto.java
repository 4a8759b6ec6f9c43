/*
 * Response whose "list" key holds ScheduleListItemDto entries, each combining a place, an event
 * and their sessions.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.api.model.ErrorResponse;

public class SchedulesDto extends ErrorResponse {

    /**
     * The JSON key is "list", not "schedules"; the list is empty when that key is absent.
     */
    @Expose
    @SerializedName("list")
    private List<ScheduleListItemDto> schedules = new ArrayList<>();

    public List<ScheduleListItemDto> getSchedules() {
        return schedules;
    }
}
