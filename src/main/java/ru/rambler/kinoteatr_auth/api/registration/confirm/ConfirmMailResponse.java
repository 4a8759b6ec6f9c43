/*
 * Reply to ConfirmMailAndRegistration. result is null when the reply carries an error, which
 * getError then returns.
 */
package ru.rambler.kinoteatr_auth.api.registration.confirm;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.RpcResponse;

public final class ConfirmMailResponse extends RpcResponse {
    @SerializedName("result")
    private ConfirmMailResult result;

    public final ConfirmMailResult getResult() {
        return result;
    }
}
