/*
 * Builds the JSON-RPC body for ConfirmPhone: Gson writes the phone and SMS code params together
 * with the fixed method name.
 */
package ru.rambler.kinoteatr_auth.phoneconfirm;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.JsonRpcRequest;

public final class ConfirmPhoneRequest extends JsonRpcRequest {

    public static final Companion Companion = new Companion();

    @SerializedName("params")
    private final ConfirmPhoneParams params;
    @SerializedName("method")
    private final String method;

    public ConfirmPhoneRequest(ConfirmPhoneParams params) {
        this.params = params;
        // The name is set here and never changes, so each instance targets ConfirmPhone only.
        this.method = "ConfirmPhone";
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
