/*
 * Gson target for one entry of a ticket's "ticket_details" array: row, seat, sector and tribune as
 * strings, plus a price and a count, all read through getters.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketDetailDto {

    @Expose
    @SerializedName(value = "row")
    private String row;
    @Expose
    @SerializedName(value = "seat")
    private String seat;
    @Expose
    @SerializedName(value = "sector")
    private String sector;
    @Expose
    @SerializedName(value = "tribune")
    private String tribune;
    /**
     * Both price and count are primitives, so an absent key leaves 0.0 and 0.
     */
    @Expose
    @SerializedName(value = "price")
    private double price;
    @Expose
    @SerializedName(value = "count")
    private int count;

    public String getRow() {
        return row;
    }

    public String getSeat() {
        return seat;
    }

    public String getSector() {
        return sector;
    }

    public String getTribune() {
        return tribune;
    }

    public double getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }
}
