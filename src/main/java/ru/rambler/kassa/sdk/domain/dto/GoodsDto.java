/*
 * Represents one line of goods from JSON: a description, a price stored as a double and an integer
 * count.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoodsDto {

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * The price is a double, so amounts are held as binary floating point rather than exact
     * decimals.
     */
    @Expose
    @SerializedName("price")
    private double price;

    @Expose
    @SerializedName("count")
    private int count;

    public String getDescription() {
        return description;
    }

    public double getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }
}
