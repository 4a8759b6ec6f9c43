/*
 * Gson target for a tournament object holding an integer id and a title, both read through
 * getters.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TournamentDto {

    @Expose
    @SerializedName(value = "id")
    private int id;
    @Expose
    @SerializedName(value = "title")
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
