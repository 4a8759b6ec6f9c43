/*
 * Params of CheckUserSession. Gson writes the id of the session to check under the key SessionId.
 */
package ru.rambler.kinoteatr_auth.api.session;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.SourceCredentials;

public final class CheckUserSessionParams extends SourceCredentials {
    @SerializedName("SessionId")
    private final String sessionId;

    public CheckUserSessionParams(String sessionId) {
        this.sessionId = sessionId;
    }
}
