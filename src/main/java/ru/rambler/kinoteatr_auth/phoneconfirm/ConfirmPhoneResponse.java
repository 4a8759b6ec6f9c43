/*
 * Gson-read reply to ConfirmPhone; getResult returns null when the JSON has no result key.
 */
package ru.rambler.kinoteatr_auth.phoneconfirm;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.RpcResponse;

public final class ConfirmPhoneResponse extends RpcResponse {

    @SerializedName("result")
    private ConfirmPhoneResult result;

    public final ConfirmPhoneResult getResult() {
        return result;
    }
}
