/*
 * A named price entry; the price is a double that defaults to 0.0 when its key is absent.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.SerializedName;

public class PriceItem {

    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private double price;

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }
}
