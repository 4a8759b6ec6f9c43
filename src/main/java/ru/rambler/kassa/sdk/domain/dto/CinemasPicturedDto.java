/*
 * Top-level response that wraps a cinemas array of CinemaPicturedItemDto entries.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.api.model.ErrorResponse;

public class CinemasPicturedDto extends ErrorResponse {

    /**
     * Initialized empty, so a reply without a cinemas key yields an empty list instead of null.
     */
    @Expose
    @SerializedName("cinemas")
    private List<CinemaPicturedItemDto> cinemas = new ArrayList<>();

    public List<CinemaPicturedItemDto> getCinemas() {
        return cinemas;
    }
}
