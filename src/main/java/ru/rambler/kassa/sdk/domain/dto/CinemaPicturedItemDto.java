/*
 * Holds one cinema entry as Gson reads it from JSON: a numeric id, two image strings under the
 * keys photo_bg and photo_icon, and a nested PlaceDto with the venue details.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CinemaPicturedItemDto {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("photo_bg")
    private String photoBg;

    @Expose
    @SerializedName("photo_icon")
    private String photoIcon;

    /**
     * Nested object; it stays null when the entry has no place key.
     */
    @Expose
    @SerializedName("place")
    private PlaceDto place;

    public int getId() {
        return id;
    }

    public String getPhotoBg() {
        return photoBg;
    }

    public String getPhotoIcon() {
        return photoIcon;
    }

    public PlaceDto getPlace() {
        return place;
    }
}
