/*
 * Builds the JSON-RPC body for a Google login: Gson writes the given params object and the method
 * name GoogleUserLogin.
 */
package ru.rambler.kinoteatr_auth.google;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.JsonRpcRequest;

public final class GoogleLoginRequest extends JsonRpcRequest {

    public static final Companion Companion = new Companion();

    @SerializedName("params")
    private final GoogleLoginParams params;
    @SerializedName("method")
    private final String method;

    public GoogleLoginRequest(GoogleLoginParams params) {
        this.params = params;
        // The method name is fixed per class, so these params can only go out under
        // GoogleUserLogin.
        this.method = "GoogleUserLogin";
    }

    public static final class Companion {
        private Companion() { }
    }
}
