/*
 * Gson maps a response's "list" array onto sport items; the class also inherits whatever fields
 * ErrorResponse carries.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.api.model.ErrorResponse;

public class SportsDto extends ErrorResponse {

    /**
     * Starts empty, so a response without the "list" key gives an empty list rather than null.
     */
    @Expose
    @SerializedName(value = "list")
    private List<SportListItemDto> sports = new ArrayList<>();

    public List<SportListItemDto> getSports() {
        return sports;
    }
}
