/*
 * One titled section of events, with a type string and a "data" array of EventDto entries.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SectionEventListItemDto {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("data")
    private List<EventDto> events = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public List<EventDto> getEvents() {
        return events;
    }
}
