/*
 * Response that holds a cities array, with each element read as a CityDto.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.api.model.ErrorResponse;

public class CityListDto extends ErrorResponse {

    /**
     * Starts as an empty list, so a missing cities key gives no elements instead of null.
     */
    @Expose
    @SerializedName("cities")
    private List<CityDto> cities = new ArrayList<>();

    public List<CityDto> getCities() {
        return cities;
    }
}
