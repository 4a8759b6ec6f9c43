/*
 * Params of the UserLogin call. Gson writes the two fields under the keys Login and Password
 * inside the params object of UserLoginRequest.
 */
package ru.rambler.kinoteatr_auth.api.login.password;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.SourceCredentials;

public final class UserLoginParams extends SourceCredentials {
    @SerializedName("Login")
    private final String login;

    @SerializedName("Password")
    private final String password;

    public UserLoginParams(String login, String password) {
        this.login = login;
        this.password = password;
    }
}
