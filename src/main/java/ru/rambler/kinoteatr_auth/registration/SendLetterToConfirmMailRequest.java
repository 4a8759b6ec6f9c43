/*
 * Builds the JSON-RPC body that sends the registration params under the method
 * SendLetterToConfirmMail; Gson writes both fields.
 */
package ru.rambler.kinoteatr_auth.registration;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.JsonRpcRequest;

public final class SendLetterToConfirmMailRequest extends JsonRpcRequest {

    public static final Companion Companion = new Companion();

    @SerializedName("params")
    private final RegistrationParams params;
    @SerializedName("method")
    private final String method;

    public SendLetterToConfirmMailRequest(RegistrationParams params) {
        this.params = params;
        // Fixed per class, so callers choose only the params; the method name cannot be
        // overridden.
        this.method = "SendLetterToConfirmMail";
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
