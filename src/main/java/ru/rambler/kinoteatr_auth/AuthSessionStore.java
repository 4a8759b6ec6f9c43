package ru.rambler.kinoteatr_auth;

import io.reactivex.Observable;
import ru.rambler.kinoteatr_auth.remote.AuthSession;

/**
 * Where the sign-in screens leave the session they obtained, for the rest of the app to read.
 */
public interface AuthSessionStore {
    /**
     * Becomes the stored session and is also handed to current observers.
     */
    void publishSession(AuthSession session);

    /**
     * Emits the stored session, if any, then every session published later.
     */
    Observable<AuthSession> observeSession();

    /**
     * Forgets the stored session once it has been taken over.
     */
    void clear();
}
