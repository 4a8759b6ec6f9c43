/*
 * Response that holds a fans array of FanDto entries; the list has no getter.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.api.model.ErrorResponse;

public class FanListDto extends ErrorResponse {

    /**
     * Empty by default, so a missing fans key leaves no elements.
     */
    @Expose
    @SerializedName("fans")
    private List<FanDto> fans = new ArrayList<>();
}
