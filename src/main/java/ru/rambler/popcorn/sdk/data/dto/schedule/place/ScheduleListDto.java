/*
 * Wraps a list of schedule rows under the key "list", with error fields from ErrorResponse; the
 * list starts empty, so a missing key yields an empty list.
 */
package ru.rambler.popcorn.sdk.data.dto.schedule.place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.api.model.ErrorResponse;

public class ScheduleListDto extends ErrorResponse {

    @SerializedName("list")
    @Expose
    private List<ScheduleEntryDto> list = new ArrayList<>();

    public List<ScheduleEntryDto> getList() {
        return list;
    }
}
