/*
 * Gson turns it into the request body: method names the call, set once in the constructor, and
 * params carries the phone number.
 */
package ru.rambler.kinoteatr_auth.api.login.sendsms;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.JsonRpcRequest;

/**
 * JSON-RPC envelope whose method is fixed to SendSMSToUserLogin.
 */
public final class SendSmsRequest extends JsonRpcRequest {
    @SerializedName("method")
    private final String method;

    @SerializedName("params")
    private final SendSmsParams params;

    public SendSmsRequest(SendSmsParams params) {
        this.method = "SendSMSToUserLogin";
        this.params = params;
    }
}
