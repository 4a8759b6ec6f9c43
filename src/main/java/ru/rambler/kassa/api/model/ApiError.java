/*
 * Gson model for the error object in an API reply, filled from the JSON keys "code" and
 * "description" and read through two getters.
 */
package ru.rambler.kassa.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiError {
    @Expose
    @SerializedName("code")
    private int code;
    @Expose
    @SerializedName("description")
    private String description;

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
