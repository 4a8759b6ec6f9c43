/*
 * The guest club shown for an event, holding a title and a logo string; both are null when their
 * keys are missing.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GuestClub2 {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("logo")
    private String logo;

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }
}
