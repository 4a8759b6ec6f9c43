/*
 * Gson wrapper for a reply whose JSON body carries the error object under the key "error".
 */
package ru.rambler.kassa.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    @Expose
    @SerializedName("error")
    private ApiError error;

    public ApiError getError() {
        return error;
    }
}
