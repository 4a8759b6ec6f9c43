/*
 * Gson writes it as the request body. The method is set once in the constructor, and params
 * carries the registration session id and the confirmation code.
 */
package ru.rambler.kinoteatr_auth.api.registration.confirm;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.JsonRpcRequest;

/**
 * JSON-RPC envelope whose method is fixed to ConfirmMailAndRegistration.
 */
public final class ConfirmMailRequest extends JsonRpcRequest {
    @SerializedName("method")
    private final String method;

    @SerializedName("params")
    private final ConfirmMailParams params;

    public ConfirmMailRequest(ConfirmMailParams params) {
        this.method = "ConfirmMailAndRegistration";
        this.params = params;
    }
}
