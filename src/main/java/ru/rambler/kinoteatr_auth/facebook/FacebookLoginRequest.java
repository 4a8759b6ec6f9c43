/*
 * Builds the JSON-RPC body for a Facebook login: Gson writes the given params object and the
 * method name FBUserLogin.
 */
package ru.rambler.kinoteatr_auth.facebook;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.JsonRpcRequest;

public final class FacebookLoginRequest extends JsonRpcRequest {

    public static final Companion Companion = new Companion();

    @SerializedName("params")
    private final FacebookLoginParams params;
    @SerializedName("method")
    private final String method;

    public FacebookLoginRequest(FacebookLoginParams params) {
        this.params = params;
        // The method name is fixed per class, so these params can only go out under FBUserLogin.
        this.method = "FBUserLogin";
    }

    public static final class Companion {
        private Companion() { }
    }
}
