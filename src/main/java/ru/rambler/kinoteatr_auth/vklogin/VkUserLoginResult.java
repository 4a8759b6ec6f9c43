/*
 * Carries the session id and e-mail returned by VKUserLogin. Gson sets these non-final fields
 * through reflection, so each getter returns null when its key is missing from the reply.
 */
package ru.rambler.kinoteatr_auth.vklogin;

import com.google.gson.annotations.SerializedName;

import ru.rambler.kinoteatr_auth.api2.RpcMessageResult;

public final class VkUserLoginResult extends RpcMessageResult {

    // Идентификатор сессии
    @SerializedName("SessionId")
    private String sessionId;

    // E-mail пользователя
    @SerializedName("Mail")
    private String mail;

    public final String getSessionId() {
        return this.sessionId;
    }

    public final String getMail() {
        return this.mail;
    }
}
