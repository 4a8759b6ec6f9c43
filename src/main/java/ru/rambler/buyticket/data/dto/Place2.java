/*
 * One place on a hall level: its id, availability, type id, row and seat labels, grid coordinates
 * and a group string.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Place2 {

    @Expose
    @SerializedName("place_id")
    private String placeId;

    /**
     * Defaults to false when is_available is absent, which reads the same as an unavailable place.
     */
    @Expose
    @SerializedName("is_available")
    private boolean isAvailable;

    @Expose
    @SerializedName("place_type_id")
    private String placeTypeId;

    /**
     * row and seat are strings, so the labels need not be numeric and are not parsed here.
     */
    @Expose
    @SerializedName("row")
    private String row;

    @Expose
    @SerializedName("seat")
    private String seat;

    /**
     * x and y default to 0 when their keys are missing, so a place at the origin looks the same as
     * one without coordinates.
     */
    @Expose
    @SerializedName("x")
    private int x;

    @Expose
    @SerializedName("y")
    private int y;

    @Expose
    @SerializedName("group")
    private String group;

    public String getPlaceId() {
        return placeId;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public String getPlaceTypeId() {
        return placeTypeId;
    }

    public String getRow() {
        return row;
    }

    public String getSeat() {
        return seat;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public String getGroup() {
        return group;
    }
}
