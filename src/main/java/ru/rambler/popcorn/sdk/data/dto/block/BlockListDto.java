/*
 * A Gson response that reads the "list" array as BlockDto entries, alongside the inherited
 * ErrorResponse content.
 */
package ru.rambler.popcorn.sdk.data.dto.block;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.api.model.ErrorResponse;

public class BlockListDto extends ErrorResponse {
    /**
     * Defaults to an empty list when "list" is missing from the response.
     */
    @Expose
    @SerializedName("list")
    private List<BlockDto> blocks = new ArrayList<BlockDto>();

    public List<BlockDto> getBlocks() {
        return blocks;
    }
}
