/*
 * Describes a set of items offered within a concession, read from JSON by Gson: its id, name,
 * default item id, free, minimum and maximum item counts, an image URL and the list of items.
 * Nothing here checks that the counts are ordered or that the default id names an item in the
 * list. The list stays null when "items" is absent.
 */
package ru.rambler.buyticket.data.seats.concessions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComboSet {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("default_item_id")
    private String defaultItemId;
    @SerializedName("free_items_count")
    private int freeItemsCount;
    @SerializedName("max_items_count")
    private int maxItemsCount;
    @SerializedName("min_items_count")
    private int minItemsCount;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("items")
    private List<ComboSetItem> items = null;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDefaultItemId() {
        return defaultItemId;
    }

    public int getFreeItemsCount() {
        return freeItemsCount;
    }

    public int getMaxItemsCount() {
        return maxItemsCount;
    }

    public int getMinItemsCount() {
        return minItemsCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<ComboSetItem> getItems() {
        return items;
    }
}
