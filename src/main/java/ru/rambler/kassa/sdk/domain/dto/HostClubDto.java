/*
 * Host club attached to an event, with the same title and logo fields as GuestClubDto; both are
 * null when absent.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HostClubDto {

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
