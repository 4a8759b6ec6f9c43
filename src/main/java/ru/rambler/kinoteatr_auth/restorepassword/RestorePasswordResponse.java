/*
 * Gson-read reply whose result key maps to RestorePasswordResult; getResult returns null when the
 * key is missing.
 */
package ru.rambler.kinoteatr_auth.restorepassword;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.RpcResponse;

public final class RestorePasswordResponse extends RpcResponse {

    @SerializedName("result")
    private RestorePasswordResult result;

    public final RestorePasswordResult getResult() {
        return result;
    }
}
