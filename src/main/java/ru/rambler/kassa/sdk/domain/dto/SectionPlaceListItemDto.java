/*
 * Counterpart of SectionEventListItemDto for venues: a title, a type string and a "data" array
 * read into PlaceDto entries.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SectionPlaceListItemDto {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Empty rather than null when the "data" key is missing.
     */
    @Expose
    @SerializedName("data")
    private List<PlaceDto> places = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public List<PlaceDto> getPlaces() {
        return places;
    }
}
