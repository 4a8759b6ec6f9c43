package ru.rambler.kinoteatr_auth.api.login.password;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.RpcMessageResult;

/**
 * The session of the signed-in user; either field is null when the reply omits it.
 */
public final class UserLoginResult extends RpcMessageResult {
    /**
     * The reply's "Message" is also read, through RpcMessageResult.getMessage().
     */
    @SerializedName("SessionId")
    private String sessionId;

    @SerializedName("Mail")
    private String mail;

    public final String getSessionId() {
        return sessionId;
    }

    public final String getMail() {
        return mail;
    }
}
