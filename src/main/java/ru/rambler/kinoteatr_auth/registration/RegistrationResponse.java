/*
 * Gson-read reply whose result key maps to RegistrationResult; getResult returns null when that
 * key is missing.
 */
package ru.rambler.kinoteatr_auth.registration;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.RpcResponse;

public final class RegistrationResponse extends RpcResponse {

    @SerializedName("result")
    private RegistrationResult result;

    public final RegistrationResult getResult() {
        return result;
    }
}
