/*
 * A description string paired with a type string, both mapped from JSON and null when their keys
 * are absent.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.SerializedName;

public class TypeDescription {

    @SerializedName("description")
    private String description;
    @SerializedName("type")
    private String type;

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }
}
