/*
 * Reply to SendSMSToUserLogin. result is null when the reply has none, as when getError reports a
 * failure.
 */
package ru.rambler.kinoteatr_auth.api.login.sendsms;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.RpcResponse;

public final class SendSmsResponse extends RpcResponse {
    @SerializedName("result")
    private SendSmsResult result;

    public final SendSmsResult getResult() {
        return result;
    }
}
