/*
 * Describes one session as Gson reads it. Its time comes both as text and as a timestamp with a
 * UTC offset. It also holds an id, price and format strings, availability and glasses flags, and a
 * hall name.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SessionDto {

    @Expose
    @SerializedName("time")
    private String time;

    /**
     * The timestamp is a long and utc_offset is an int; the DTO keeps them separate and does no
     * time arithmetic.
     */
    @Expose
    @SerializedName("timestamp")
    private long timestamp;

    @Expose
    @SerializedName("utc_offset")
    private int utcOffset;

    @Expose
    @SerializedName("id")
    private int id;

    /**
     * The price is kept as a string, so callers must parse it if they need a number.
     */
    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("format")
    private String format;

    @Expose
    @SerializedName("is_available")
    private boolean available;

    /**
     * The JSON key is are_3D_glasses_required; the flag is false when absent.
     */
    @Expose
    @SerializedName("are_3D_glasses_required")
    private boolean threeDGlassesRequired;

    @Expose
    @SerializedName("hall_name")
    private String hallName;

    public String getTime() {
        return time;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getUtcOffset() {
        return utcOffset;
    }

    public int getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getFormat() {
        return format;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isThreeDGlassesRequired() {
        return threeDGlassesRequired;
    }

    public String getHallName() {
        return hallName;
    }
}
