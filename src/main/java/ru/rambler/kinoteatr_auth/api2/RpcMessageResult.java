package ru.rambler.kinoteatr_auth.api2;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the "result" objects; the server may add a message to show.
 */
public class RpcMessageResult {
    @SerializedName("Message")
    private String message;

    public String getMessage() {
        return message;
    }
}
