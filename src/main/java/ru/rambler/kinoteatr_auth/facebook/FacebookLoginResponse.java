/*
 * Gson-read reply to FBUserLogin; getResult returns null when the JSON carries no result key.
 */
package ru.rambler.kinoteatr_auth.facebook;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.RpcResponse;

public final class FacebookLoginResponse extends RpcResponse {

    @SerializedName("result")
    private FacebookLoginResult result;

    public final FacebookLoginResult getResult() {
        return result;
    }
}
