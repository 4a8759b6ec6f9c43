/*
 * Holds a named point read from JSON by Gson: the "x", "y" and "name" keys fill private fields,
 * and only getters read them, with no setters.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceMarker {
    @SerializedName("x")
    @Expose
    private int positionX;
    @SerializedName("y")
    @Expose
    private int positionY;
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    public int getPositionX() {
        return positionX;
    }

    public int getPositionY() {
        return positionY;
    }
}
