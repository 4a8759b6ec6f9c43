/*
 * One ticket option read from JSON, with an id, titles and descriptions, four money amounts and a
 * flag.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.SerializedName;

public class Ticket3 {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    /**
     * price, fee, full_price and additional_price are read as separate doubles, each 0.0 when
     * missing. This class never computes full_price from price and fee, so any relation between
     * them comes from the JSON.
     */
    @SerializedName("price")
    private double price;
    @SerializedName("fee")
    private double fee;
    @SerializedName("full_price")
    private double fullPrice;

    @SerializedName("additional_price")
    private double additionalPrice;

    /**
     * short_description and benefit_short_description are separate optional strings, null when
     * missing.
     */
    @SerializedName("short_description")
    private String shortDescription;

    @SerializedName("benefit_short_description")
    private String benefitShortDescription;

    /**
     * Defaults to false when absent, and isOnePlusOneQuirk returns it unchanged.
     */
    @SerializedName("is_one_plus_one_quirk")
    private boolean isOnePlusOneQuirk;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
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

    public double getAdditionalPrice() {
        return additionalPrice;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getBenefitShortDescription() {
        return benefitShortDescription;
    }

    public boolean isOnePlusOneQuirk() {
        return isOnePlusOneQuirk;
    }
}
