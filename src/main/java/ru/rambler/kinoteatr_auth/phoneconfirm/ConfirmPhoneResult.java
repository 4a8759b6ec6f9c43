/*
 * Result of ConfirmPhone: Gson reads the RegistrationSessionId key, the same key
 * RegistrationParams writes, and leaves it null if absent.
 */
package ru.rambler.kinoteatr_auth.phoneconfirm;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.RpcMessageResult;

public final class ConfirmPhoneResult extends RpcMessageResult {

    @SerializedName("RegistrationSessionId")
    private String registrationSessionId;

    public final String getRegistrationSessionId() {
        return registrationSessionId;
    }
}
