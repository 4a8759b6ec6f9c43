/*
 * Describes one venue as Gson reads it: identity and title, an address with coordinates, contact
 * details and a few flags. The same type is reused wherever a venue appears. It is nested in
 * CinemaPicturedItemDto, ScheduleItemPlaceBasedDto, ScheduleListItemDto and SportListItemDto, and
 * it is listed in SectionPlaceListItemDto.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceDto {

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
     * Latitude and longitude use the keys lat and lng; missing values read as 0.0.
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
     * Distance is a double that defaults to 0.0; the DTO only holds the value and does not compute
     * it.
     */
    @Expose
    @SerializedName("distance")
    private double distance;

    @Expose
    @SerializedName("url")
    private String url;

    /**
     * The JSON key is_vvvt_enabled maps to a boolean that reads as false when absent.
     */
    @Expose
    @SerializedName("is_vvvt_enabled")
    private boolean vvvtEnabled;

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
