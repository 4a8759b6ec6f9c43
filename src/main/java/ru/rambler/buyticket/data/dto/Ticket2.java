/*
 * Lists one ticket in a payment method's order: id, row, seat, sector, tribune, price, fee, an
 * additional-goods item, and the hall, seat type and ticket type names.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.SerializedName;

public class Ticket2 {

    @SerializedName("id")
    private int id;
    /**
     * Row, seat, sector and tribune are strings and are null when the JSON omits them.
     */
    @SerializedName("row")
    private String row;
    @SerializedName("seat")
    private String seat;
    @SerializedName("sector")
    private String sector;
    @SerializedName("tribune")
    private String tribune;
    /**
     * Price and fee are separate doubles; no total is computed here.
     */
    @SerializedName("price")
    private double price;
    @SerializedName("fee")
    private double fee;

    /**
     * Additional goods attached to this ticket as one PriceItem; null when the key is absent.
     */
    @SerializedName("additional_goods")
    private PriceItem additionalGoods;

    @SerializedName("hall_name")
    private String hallName;
    @SerializedName("seat_type_name")
    private String seatTypeName;
    @SerializedName("ticket_type_name")
    private String ticketTypeName;

    public int getId() {
        return id;
    }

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

    public double getFee() {
        return fee;
    }

    public PriceItem getAdditionalGoods() {
        return additionalGoods;
    }

    public String getHallName() {
        return hallName;
    }

    public String getSeatTypeName() {
        return seatTypeName;
    }

    public String getTicketTypeName() {
        return ticketTypeName;
    }
}
