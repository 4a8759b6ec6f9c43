/*
 * Describes a venue as carried in SessionResponse: id, type, title, address, coordinates, metro,
 * phone, distance, URL, a flag and the first session date.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceInfo {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("address")
    private String address;
    /**
     * Latitude and longitude are doubles. A missing key leaves 0.0, which is also a valid
     * coordinate, so these fields cannot show that the value was absent.
     */
    @Expose
    @SerializedName("lat")
    private double lat;
    @Expose
    @SerializedName("lng")
    private double lng;
    @Expose
    @SerializedName("metro")
    private String metro;
    @Expose
    @SerializedName("phone")
    private String phone;
    /**
     * Distance as sent by the server; this class fixes no unit for it.
     */
    @Expose
    @SerializedName("distance")
    private double distance;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("is_vvvt_enabled")
    private boolean vvvtEnabled;
    /**
     * Kept as the raw string from the JSON; no date parsing happens here.
     */
    @Expose
    @SerializedName("first_session_date")
    private String firstSessionDate;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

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

    public boolean isVvvtEnabled() {
        return vvvtEnabled;
    }

    public String getFirstSessionDate() {
        return firstSessionDate;
    }
}
