/*
 * Keeps the last published session in a volatile field and passes every publication on through a
 * PublishSubject, which by itself replays nothing.
 */
package ru.rambler.kinoteatr_auth;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import ru.rambler.kinoteatr_auth.remote.AuthSession;

/**
 * Keeps the last published session in memory.
 */
public final class DefaultAuthSessionStore implements AuthSessionStore {
    private final PublishSubject<AuthSession> sessions = PublishSubject.create();
    private volatile AuthSession session;

    @Override
    public void publishSession(AuthSession session) {
        this.session = session;
        sessions.onNext(session);
    }

    @Override
    public Observable<AuthSession> observeSession() {
        // defer reads the stored session when a subscriber subscribes, not when observeSession is
        // called. Each subscriber therefore first gets the session current at that moment, then
        // the live ones.
        return Observable.defer(() -> {
            AuthSession stored = session;
            return stored == null ? sessions : sessions.startWith(stored);
        });
    }

    @Override
    public void clear() {
        // Only the replay for later subscribers is dropped; subscribers already attached keep
        // receiving.
        session = null;
    }
}
