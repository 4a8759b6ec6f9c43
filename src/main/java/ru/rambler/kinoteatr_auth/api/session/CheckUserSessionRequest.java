/*
 * Gson writes it as the request body: the method field names the call and params carries one
 * session id, so each instance checks a single session.
 */
package ru.rambler.kinoteatr_auth.api.session;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.JsonRpcRequest;

/**
 * JSON-RPC envelope whose method is fixed to CheckUserSession.
 */
public final class CheckUserSessionRequest extends JsonRpcRequest {
    @SerializedName("method")
    private final String method;

    @SerializedName("params")
    private final CheckUserSessionParams params;

    public CheckUserSessionRequest(CheckUserSessionParams params) {
        this.method = "CheckUserSession";
        this.params = params;
    }
}
