/*
 * Stateless singleton SessionSelectCallback: every selection is passed on to the static
 * SessionsView.onSessionSelected, and getInstance hands out the single eagerly created instance.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.carousel;

import ru.rambler.popcorn.sdk.data.model.Session;

final class SessionSelectListener implements SessionsView.SessionSelectCallback {

    private static final SessionSelectListener INSTANCE = new SessionSelectListener();

    private SessionSelectListener() {
    }

    public static SessionsView.SessionSelectCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onSessionSelected(Session session) {
        SessionsView.onSessionSelected(session);
    }
}
