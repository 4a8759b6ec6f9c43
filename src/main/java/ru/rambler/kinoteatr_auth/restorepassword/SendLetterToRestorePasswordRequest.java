/*
 * Builds the JSON-RPC body that sends RestorePasswordParams under the method
 * SendLetterToRestorePassword; Gson writes both fields.
 */
package ru.rambler.kinoteatr_auth.restorepassword;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.JsonRpcRequest;

public final class SendLetterToRestorePasswordRequest extends JsonRpcRequest {

    /**
     * Companion has a private constructor and no members, so this field is its only instance.
     */
    public static final Companion Companion = new Companion();

    @SerializedName("params")
    private final RestorePasswordParams params;
    @SerializedName("method")
    private final String method;

    public SendLetterToRestorePasswordRequest(RestorePasswordParams params) {
        this.params = params;
        // Fixed per class, so every instance targets SendLetterToRestorePassword.
        this.method = "SendLetterToRestorePassword";
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
