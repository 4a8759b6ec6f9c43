/*
 * Describes one item of a combo set, read from JSON by Gson, with its price, fee, count limits, a
 * weight, a selection flag and an image URL.
 */
package ru.rambler.buyticket.data.seats.concessions;

import com.google.gson.annotations.SerializedName;

public class ComboSetItem {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private double price;
    @SerializedName("fee")
    private double fee;
    @SerializedName("max_count")
    private int maxCount;
    /**
     * Unlike the other keys, this one is camelCase, so the JSON must send "minCount" exactly. A
     * "min_count" key would be ignored and the field would stay 0.
     */
    @SerializedName("minCount")
    private int minCount;
    @SerializedName("weight")
    private int weight;
    /**
     * This is a boxed Boolean, so a missing "is_selected" key gives null.
     */
    @SerializedName("is_selected")
    private Boolean isSelected;
    @SerializedName("image_url")
    private String imageUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public double getFee() {
        return fee;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getWeight() {
        return weight;
    }

    public Boolean getIsSelected() {
        return isSelected;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
