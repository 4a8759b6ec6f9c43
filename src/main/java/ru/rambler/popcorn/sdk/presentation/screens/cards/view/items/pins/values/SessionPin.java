/*
 * Wraps one Session as a pin item with the fixed type code 1; getSession returns the same
 * reference that was passed in.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.pins.values;

import ru.rambler.popcorn.sdk.data.model.Session;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.pins.base.PinItem;

public class SessionPin extends PinItem {

    private final Session session;

    public SessionPin(Session session) {
        super(1);
        this.session = session;
    }

    public Session getSession() {
        return session;
    }
}
