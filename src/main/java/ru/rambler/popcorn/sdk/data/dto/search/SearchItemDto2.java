/*
 * Abstract base holding the id, title and type shared by search results such as MovieDto and
 * PlaceDto2.
 */
package ru.rambler.popcorn.sdk.data.dto.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public abstract class SearchItemDto2 {

    /**
     * id and title are protected so subclasses may read them directly; type is private and reached
     * through getType.
     */
    @SerializedName("id")
    @Expose
    protected int id;
    @SerializedName("title")
    @Expose
    protected String title;
    @SerializedName("type")
    @Expose
    private String type;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
