/*
 * Describes a hall read from JSON. It holds the hall's identity, a ticket limit, an SVG schema
 * with its styles, discount settings, promo-code and extra-price flags, a ticket-type description,
 * and the list of its levels. By extending ErrorResponse, one object carries both the hall data
 * and that base class's fields. The HallLevel entries in levels hold the places and row markers.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.api.model.ErrorResponse;

public class Hall extends ErrorResponse {

    @Expose
    @SerializedName("hall_id")
    private String hallId;
    @Expose
    @SerializedName("hall_name")
    private String hallName;
    /**
     * An int that defaults to 0 when absent; nothing here enforces it, so a caller that limits a
     * selection must read it.
     */
    @Expose
    @SerializedName("max_tickets_count")
    private int maxTicketsCount;
    @Expose
    @SerializedName("svg_general_hall_schema")
    private String svgGeneralHallSchema;
    @Expose
    @SerializedName("svg_styles")
    private String svgStyles;
    @Expose
    @SerializedName("show_additional_price")
    private boolean showAdditionalPrice;
    /**
     * discount is kept as a raw double next to the discount_value_type string; this class does not
     * apply either one to any price.
     */
    @Expose
    @SerializedName("discount")
    private double discount;
    @Expose
    @SerializedName("discount_value_type")
    private String discountValueType;
    @Expose
    @SerializedName("hall_plan_type")
    private String hallPlanType;
    /**
     * Defaults to false when the key is absent, and isPromocodeAvailable returns it unchanged.
     */
    @Expose
    @SerializedName("is_promocode_available")
    private boolean isPromocodeAvailable;
    /**
     * A nested description object that stays null when its key is missing.
     */
    @Expose
    @SerializedName("ticket_types_description")
    private TicketTypeDescription ticketTypesDescription;
    /**
     * Starts empty, so a missing levels key gives an empty list, but an explicit JSON null
     * replaces it.
     */
    @Expose
    @SerializedName("levels")
    private List<HallLevel> levels = new ArrayList<HallLevel>();

    public String getHallId() {
        return hallId;
    }

    public String getHallName() {
        return hallName;
    }

    public List<HallLevel> getLevels() {
        return levels;
    }

    public int getMaxTicketsCount() {
        return maxTicketsCount;
    }

    public String getSvgGeneralHallSchema() {
        return svgGeneralHallSchema;
    }

    public String getSvgStyles() {
        return svgStyles;
    }

    public boolean isShowAdditionalPrice() {
        return showAdditionalPrice;
    }

    public double getDiscount() {
        return discount;
    }

    public String getDiscountValueType() {
        return discountValueType;
    }

    public String getHallPlanType() {
        return hallPlanType;
    }

    public boolean isPromocodeAvailable() {
        return isPromocodeAvailable;
    }

    public TicketTypeDescription getTicketTypesDescription() {
        return ticketTypesDescription;
    }
}
