/*
 * Builds the JSON-RPC body that asks for an SMS to the given phone; Gson writes the params and the
 * fixed method name.
 */
package ru.rambler.kinoteatr_auth.phonesms;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.JsonRpcRequest;

public final class SendSMSToConfirmPhoneRequest extends JsonRpcRequest {

    public static final Companion Companion = new Companion();

    @SerializedName("params")
    private final SendSMSToConfirmPhoneParams params;
    @SerializedName("method")
    private final String method;

    public SendSMSToConfirmPhoneRequest(SendSMSToConfirmPhoneParams params) {
        this.params = params;
        // Fixed per class, so this request always calls SendSMSToConfirmPhone whatever params it
        // wraps.
        this.method = "SendSMSToConfirmPhone";
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
