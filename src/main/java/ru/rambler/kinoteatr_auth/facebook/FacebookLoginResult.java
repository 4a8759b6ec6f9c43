/*
 * Result of FBUserLogin: Gson fills the session id and mail from the keys SessionId and Mail,
 * leaving either null if absent.
 */
package ru.rambler.kinoteatr_auth.facebook;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.RpcMessageResult;

public final class FacebookLoginResult extends RpcMessageResult {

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
