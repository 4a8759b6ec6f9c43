/*
 * Immutable value holding a session id and the account's mail, compared and hashed by both fields.
 */
package ru.rambler.kinoteatr_auth.remote;

import kotlin.jvm.internal.Intrinsics;

public final class AuthSession {

    private final String sessionId;

    private final String mail;

    public final String getSessionId() {
        return this.sessionId;
    }

    public final String getMail() {
        return this.mail;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal. Otherwise only another AuthSession with equal sessionId and
        // mail is equal, so null or any other type gives false.
        if (this != obj) {
            if (obj instanceof AuthSession) {
                AuthSession other = (AuthSession) obj;
                if (Intrinsics.areEqual((Object) this.sessionId, (Object) other.sessionId) && Intrinsics.areEqual((Object) this.mail, (Object) other.mail)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.sessionId;
        // A null-tolerant hash: sessionId "a" (hash 97) and mail "b" (hash 98) give 97 * 31 + 98 =
        // 3105.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.mail;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AuthSession(sessionId=" + this.sessionId + ", mail=" + this.mail + ")";
    }

    /**
     * Both arguments are required and a null fails fast, so the getters never return null.
     */
    public AuthSession(String sessionId, String mail) {
        Intrinsics.checkParameterIsNotNull(sessionId, "sessionId");
        Intrinsics.checkParameterIsNotNull(mail, "mail");
        this.sessionId = sessionId;
        this.mail = mail;
    }
}
