/*
 * Gson-read reply to GoogleUserLogin; getResult returns null when the JSON carries no result key.
 */
package ru.rambler.kinoteatr_auth.google;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.RpcResponse;

public final class GoogleLoginResponse extends RpcResponse {

    @SerializedName("result")
    private GoogleLoginResult result;

    public final GoogleLoginResult getResult() {
        return result;
    }
}
