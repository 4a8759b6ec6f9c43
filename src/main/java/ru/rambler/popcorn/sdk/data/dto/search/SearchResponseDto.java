/*
 * Models a search response whose "data" list, declared as the abstract SearchItemDto2, has no
 * initializer, so getData returns null when the key is absent.
 */
package ru.rambler.popcorn.sdk.data.dto.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.rambler.kassa.api.model.ErrorResponse;

public class SearchResponseDto extends ErrorResponse {

    @SerializedName("data")

    private List<SearchItemDto2> data;

    public List<SearchItemDto2> getData() {
        return data;
    }
}
