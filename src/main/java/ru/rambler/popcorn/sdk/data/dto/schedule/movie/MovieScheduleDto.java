/*
 * Models a schedule response as a list of per-movie session groups plus inherited error fields.
 */
package ru.rambler.popcorn.sdk.data.dto.schedule.movie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.rambler.kassa.api.model.ErrorResponse;

public class MovieScheduleDto extends ErrorResponse {

    /**
     * Has no initializer, so getSchedule returns null when the key is absent.
     */
    @SerializedName("schedule")
    @Expose
    private List<MovieSessionsDto> schedule;

    public List<MovieSessionsDto> getSchedule() {
        return schedule;
    }
}
