/*
 * Describes one screening: display time, a timestamp with a UTC offset, id, price text, format,
 * availability, a 3D glasses flag and the hall name.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SessionInfo {

    @Expose
    @SerializedName("time")
    private String time;
    /**
     * The time string, the timestamp and the offset are separate JSON values. Nothing here
     * converts between them, and this class fixes no unit for the timestamp or the offset.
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
     * Price is text, not a number, so it is kept exactly as received.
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
     * Read from the JSON key are_3D_glasses_required and exposed through is3DGlassesRequired.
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

    public boolean is3DGlassesRequired() {
        return threeDGlassesRequired;
    }

    public String getHallName() {
        return hallName;
    }
}
