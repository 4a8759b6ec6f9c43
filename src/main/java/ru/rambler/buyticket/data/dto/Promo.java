/*
 * A promo read from JSON, giving a discount amount together with a description and a type string.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Promo {

    /**
     * A double left at 0.0 when absent; this class does not interpret it according to type.
     */
    @Expose
    @SerializedName("discount")
    private double discount;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("type")
    private String type;

    public double getDiscount() {
        return discount;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }
}
