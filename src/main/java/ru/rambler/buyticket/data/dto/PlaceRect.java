/*
 * Holds a rectangle read from JSON by Gson from the keys "x", "y", "width" and "height". A field
 * stays 0 when its key is absent, and only getters read the values.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceRect {
    @SerializedName("x")
    @Expose
    private int positionX;
    @SerializedName("y")
    @Expose
    private int positionY;
    @SerializedName("height")
    @Expose
    private int height;
    @SerializedName("width")
    @Expose
    private int width;

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getPositionX() {
        return positionX;
    }

    public int getPositionY() {
        return positionY;
    }
}
