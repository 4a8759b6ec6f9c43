/*
 * A Gson model for one block with a title and a type. Its "data" array is read as a list of
 * PlaceDto2 items.
 */
package ru.rambler.popcorn.sdk.data.dto.block;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.popcorn.sdk.data.dto.search.PlaceDto2;

public class BlockDto {
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * The list starts empty, so getItems is not null when "data" is absent. An explicit JSON null
     * would still overwrite it with null.
     */
    @Expose
    @SerializedName("data")
    private List<PlaceDto2> items = new ArrayList<PlaceDto2>();

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public List<PlaceDto2> getItems() {
        return items;
    }
}
