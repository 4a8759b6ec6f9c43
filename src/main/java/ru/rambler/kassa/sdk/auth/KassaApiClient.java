package ru.rambler.kassa.sdk.auth;

import rx.Single;

/** Checks with the sign-in service whether a session is still alive. */
public interface KassaApiClient {
    /**
     * Emits one SessionInfo or an error for the given session id.
     */
    Single<SessionInfo> checkSession(String sessionId);
}
