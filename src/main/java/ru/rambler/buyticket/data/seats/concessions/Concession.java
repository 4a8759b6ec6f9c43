/*
 * Describes one concession offer read from JSON by Gson. It holds a numeric id, price, fee and
 * pre-discount price, a name, description and image URL, count and weight limits, required and
 * recommended flags, an optional promo tag and a list of combo sets. Fields are private and only
 * getters read them, and no value is derived or checked here.
 */
package ru.rambler.buyticket.data.seats.concessions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Concession {
    @SerializedName("id")
    private int id;
    @SerializedName("price")
    private double price;
    @SerializedName("fee")
    private double fee;
    @SerializedName("name")
    private String name;

    @SerializedName("max_count")
    private int maxCount;
    /**
     * Stays null rather than empty when "items" is absent.
     */
    @SerializedName("items")
    private List<ComboSet> items = null;
    @SerializedName("max_items_weight")
    private int maxItemsWeight;
    @SerializedName("description")
    private String description;
    /**
     * required and recommended are boxed Booleans, so a missing key gives null. The primitive
     * maxCountEqualsTicketsCount below falls back to false instead.
     */
    @SerializedName("required")
    private Boolean required;
    @SerializedName("recommended")
    private Boolean recommended;
    /**
     * Null when the JSON has no "promo_tag" object.
     */
    @SerializedName("promo_tag")
    private PromoTag promoTag;
    @SerializedName("price_before_discount")
    private double priceBeforeDiscount;
    @SerializedName("min_comboset_sum")
    private double minComboSetSum;
    @SerializedName("max_count_equals_tickets_count")
    private boolean maxCountEqualsTicketsCount;
    @SerializedName("image_url")
    private String imageUrl;

    public int getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public double getFee() {
        return fee;
    }

    public String getName() {
        return name;
    }

    public Boolean getRequired() {
        return required;
    }

    public Boolean getRecommended() {
        return recommended;
    }

    public String getDescription() {
        return description;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public boolean isMaxCountEqualsTicketsCount() {
        return maxCountEqualsTicketsCount;
    }

    public double getPriceBeforeDiscount() {
        return priceBeforeDiscount;
    }

    public double getMinComboSetSum() {
        return minComboSetSum;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getMaxItemsWeight() {
        return maxItemsWeight;
    }

    public List<ComboSet> getItems() {
        return items;
    }

    public PromoTag getPromoTag() {
        return promoTag;
    }
}
