/*
 * Response whose "list" key holds SectionPlaceListItemDto sections, each a titled group of venues.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.api.model.ErrorResponse;

public class SectionPlacesDto extends ErrorResponse {

    /**
     * Empty list when the reply has no "list" key.
     */
    @Expose
    @SerializedName("list")
    private List<SectionPlaceListItemDto> sections = new ArrayList<>();

    public List<SectionPlaceListItemDto> getSections() {
        return sections;
    }
}
