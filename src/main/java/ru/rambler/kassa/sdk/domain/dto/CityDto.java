/*
 * Describes one city as Gson reads it: a name, a numeric id and coordinates. It also extends
 * ErrorResponse, so it can serve as a response on its own.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.rambler.kassa.api.model.ErrorResponse;

public class CityDto extends ErrorResponse {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("id")
    private int id;

    /**
     * Coordinates are plain doubles, so missing keys read as 0.0 rather than null.
     */
    @Expose
    @SerializedName("latitude")
    private double latitude;

    @Expose
    @SerializedName("longitude")
    private double longitude;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
