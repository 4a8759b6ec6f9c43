/*
 * Gson writes it as the request body. The method name is fixed in the constructor, and params
 * carries the SMS code and the phone number.
 */
package ru.rambler.kinoteatr_auth.api.login.sms;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.JsonRpcRequest;

/**
 * JSON-RPC envelope whose method is fixed to SmsUserLogin.
 */
public final class SmsUserLoginRequest extends JsonRpcRequest {
    @SerializedName("method")
    private final String method;

    @SerializedName("params")
    private final SmsUserLoginParams params;

    public SmsUserLoginRequest(SmsUserLoginParams params) {
        this.method = "SmsUserLogin";
        this.params = params;
    }
}
