/*
 * Stateless singleton SessionSelectCallback that forwards each selected session to the static
 * SessionsView.onSessionSelected; getInstance returns the one instance created when the class
 * loads.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.carousel;

import ru.rambler.popcorn.sdk.data.model.Session;

final class SessionPickListener implements SessionsView.SessionSelectCallback {

    private static final SessionPickListener INSTANCE = new SessionPickListener();

    private SessionPickListener() {
    }

    public static SessionsView.SessionSelectCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onSessionSelected(Session session) {
        SessionsView.onSessionSelected(session);
    }
}
