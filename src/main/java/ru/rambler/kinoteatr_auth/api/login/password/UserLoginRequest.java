/*
 * Gson serializes it as the request body. The method key carries the call name set in the
 * constructor, and params carries the login and password.
 */
package ru.rambler.kinoteatr_auth.api.login.password;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.JsonRpcRequest;

/**
 * JSON-RPC envelope whose method is fixed to UserLogin.
 */
public final class UserLoginRequest extends JsonRpcRequest {
    @SerializedName("method")
    private final String method;

    @SerializedName("params")
    private final UserLoginParams params;

    public UserLoginRequest(UserLoginParams params) {
        this.method = "UserLogin";
        this.params = params;
    }
}
