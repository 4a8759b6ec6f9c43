/*
 * Wraps RestorePasswordParams in a JSON-RPC style body whose method is RestorePassword;
 * KinoteatrAuthApiService.restorePassword posts it, and the server picks the operation by that
 * name.
 */
package ru.rambler.kinoteatr_auth.restorepassword.request;

import com.google.gson.annotations.SerializedName;

import ru.rambler.kinoteatr_auth.api2.JsonRpcRequest;

public final class RestorePasswordRequest extends JsonRpcRequest {

    public final static Companion Companion = new Companion();

    @SerializedName("method")
    private final String method;

    @SerializedName("params")
    private final RestorePasswordParams params;

    public RestorePasswordRequest(RestorePasswordParams params) {
        super();
        this.params = params;
        // Fixed in the constructor, so every instance targets the same operation.
        this.method = "RestorePassword";
    }

    public static final class Companion {

        private Companion() {
        }
    }
}
