package ru.rambler.kinoteatr_auth.api2;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the JSON-RPC replies: a failed call carries "error" instead of "result".
 */
public class RpcResponse {
    @SerializedName("error")
    private RpcError error;

    /**
     * Null on success. Check it before reading the subclass's result.
     */
    public RpcError getError() {
        return error;
    }
}
