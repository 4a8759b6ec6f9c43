/*
 * Carries a venue's contact, location and display data read by Gson, adding them to the id, title
 * and type from SearchItemDto2.
 */
package ru.rambler.popcorn.sdk.data.dto.search;

import com.google.gson.annotations.SerializedName;

public class PlaceDto2 extends SearchItemDto2 {

    @SerializedName("address")

    private String address;
    /**
     * Coordinates and distance are primitives, so an absent key reads as 0.0, which is also a
     * valid latitude and longitude.
     */
    @SerializedName("lat")

    private double lat;
    @SerializedName("lng")

    private double lng;
    @SerializedName("metro")

    private String metro;
    @SerializedName("phone")

    private String phone;
    @SerializedName("url")

    private String url;
    @SerializedName("photo")
    private String photo;
    @SerializedName("label")
    private String label;

    @SerializedName("distance")

    private double distance;
    @SerializedName("first_session_date")
    private String firstSessionDate;


    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getMetro() {
        return metro;
    }

    public String getPhone() {
        return phone;
    }

    public double getDistance() {
        return distance;
    }

    public String getUrl() {
        return url;
    }

    public String getFirstSessionDate() {
        return firstSessionDate;
    }

    public String getPhoto() {
        return photo;
    }

    public String getLabel() {
        return label;
    }
}
