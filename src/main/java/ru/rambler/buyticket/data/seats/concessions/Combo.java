/*
 * Describes a combo as read from JSON by Gson: a name, a sum and a fee as doubles, an item count
 * and a list of named, counted components. Values are only stored and returned, and the item count
 * is not checked against the list here.
 */
package ru.rambler.buyticket.data.seats.concessions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Combo {
    @SerializedName("name")
    private String name;
    @SerializedName("sum")
    private double sum;
    @SerializedName("fee")
    private double fee;
    @SerializedName("items_count")
    private int itemsCount;
    @SerializedName("combo_items")
    private List<ComboComponent> comboItems;

    public String getName() {
        return name;
    }

    public double getSum() {
        return sum;
    }

    public double getFee() {
        return fee;
    }

    public int getItemsCount() {
        return itemsCount;
    }

    public List<ComboComponent> getComboItems() {
        return comboItems;
    }
}
