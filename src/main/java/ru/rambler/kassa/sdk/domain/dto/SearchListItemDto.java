/*
 * One titled group of search hits: a title, a type string and the "data" array, read into
 * SearchItemDto entries.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SearchListItemDto {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * The JSON key is "data"; the list is empty when that key is absent.
     */
    @Expose
    @SerializedName("data")
    private List<SearchItemDto> items = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public List<SearchItemDto> getItems() {
        return items;
    }
}
