/*
 * Gson fills result from a successful reply; when the reply carries an error instead, result stays
 * null.
 */
package ru.rambler.kinoteatr_auth.api.login.password;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.RpcResponse;

public final class UserLoginResponse extends RpcResponse {
    @SerializedName("result")
    private UserLoginResult result;

    public final UserLoginResult getResult() {
        return result;
    }
}
