/*
 * Reply to SmsUserLogin. result, which holds the session, is null when the server answers with an
 * error instead.
 */
package ru.rambler.kinoteatr_auth.api.login.sms;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.RpcResponse;

public final class SmsUserLoginResponse extends RpcResponse {
    @SerializedName("result")
    private SmsUserLoginResult result;

    public final SmsUserLoginResult getResult() {
        return result;
    }
}
