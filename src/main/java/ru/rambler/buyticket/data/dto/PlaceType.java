/*
 * Describes one kind of place read from JSON by Gson: its identifiers, seat kind, several price
 * amounts, a seatless flag, a place count, a colour string and a nested list of ticket types. Each
 * field is filled only from its snake_case key and read back through a getter. Nothing is computed
 * or checked here.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaceType {
    @SerializedName("place_type_id")
    @Expose
    private String placeTypeId;
    @SerializedName("place_type_name")
    @Expose
    private String placeTypeName;
    @SerializedName("seat_kind")
    @Expose
    private String seatKind;
    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("fee")
    @Expose
    private double fee;
    @SerializedName("full_price")
    @Expose
    private double fullPrice;
    @SerializedName("additional_price_description")
    @Expose
    private String additionalPriceDescription;
    @SerializedName("additional_price")
    @Expose
    private double additionalPrice;
    /**
     * Gson maps "is_without_seats" onto this field by reflection, so the field's name does not
     * matter for parsing. Its getter uses the boolean "is" style rather than a get prefix.
     */
    @SerializedName("is_without_seats")
    @Expose
    private boolean isWithoutSeats;
    @SerializedName("places_count")
    @Expose
    private int placesCount;
    @SerializedName("color_in_hex")
    @Expose
    private String colorInHex;
    /**
     * Stays null, not empty, when the JSON has no "ticket_types" key, so callers of getTicketTypes
     * must allow for null.
     */
    @SerializedName("ticket_types")
    @Expose
    private List<Ticket3> ticketTypes = null;

    public String getPlaceTypeId() {
        return placeTypeId;
    }

    public String getSeatKind() {
        return seatKind;
    }

    public String getPlaceTypeName() {
        return placeTypeName;
    }

    public double getPrice() {
        return price;
    }

    public double getFee() {
        return fee;
    }

    public double getFullPrice() {
        return fullPrice;
    }

    public String getAdditionalPriceDescription() {
        return additionalPriceDescription;
    }

    public double getAdditionalPrice() {
        return additionalPrice;
    }

    public boolean isWithoutSeats() {
        return isWithoutSeats;
    }

    public int getPlacesCount() {
        return placesCount;
    }

    /**
     * Returned exactly as received, with no prefix added.
     */
    public String getColorInHex() {
        return colorInHex;
    }

    public List<Ticket3> getTicketTypes() {
        return ticketTypes;
    }
}
