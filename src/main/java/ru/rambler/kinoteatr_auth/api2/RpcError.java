package ru.rambler.kinoteatr_auth.api2;

import com.google.gson.annotations.SerializedName;

/**
 * The "error" object of a JSON-RPC reply. Both fields are null for a failure that carries no RPC
 * details.
 */
public final class RpcError {
    /**
     * Gson fills these final fields by reflection, and a numeric JSON code is read as its text.
     */
    @SerializedName("code")
    private final String code;

    @SerializedName("message")
    private final String message;

    public RpcError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
