/*
 * A Gson model for one section with a title and a type. Its "data" array is read as a list of
 * MovieDto items.
 */
package ru.rambler.popcorn.sdk.data.dto.section;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.popcorn.sdk.data.dto.search.MovieDto;

public class SectionDto {
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * The list starts empty, so getItems is not null when "data" is missing. An explicit JSON null
     * would still replace it with null.
     */
    @Expose
    @SerializedName("data")
    private List<MovieDto> items = new ArrayList<MovieDto>();

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public List<MovieDto> getItems() {
        return items;
    }
}
