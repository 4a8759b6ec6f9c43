/*
 * Top-level search response whose "list" key holds SearchListItemDto groups.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.api.model.ErrorResponse;

public class SearchResultsDto extends ErrorResponse {

    /**
     * Empty rather than null when the reply has no "list" key.
     */
    @Expose
    @SerializedName("list")
    private List<SearchListItemDto> items = new ArrayList<>();

    public List<SearchListItemDto> getItems() {
        return items;
    }
}
