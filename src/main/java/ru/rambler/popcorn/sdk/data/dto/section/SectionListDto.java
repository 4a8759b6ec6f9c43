/*
 * A Gson response that reads the "list" array as SectionDto entries, each holding MovieDto items,
 * beside the inherited ErrorResponse content.
 */
package ru.rambler.popcorn.sdk.data.dto.section;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.api.model.ErrorResponse;

public class SectionListDto extends ErrorResponse {
    /**
     * Stays an empty list when "list" is absent from the response.
     */
    @Expose
    @SerializedName("list")
    private List<SectionDto> sections = new ArrayList<SectionDto>();

    public List<SectionDto> getSections() {
        return sections;
    }
}
