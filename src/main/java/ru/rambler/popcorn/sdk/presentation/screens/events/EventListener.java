/*
 * Callback for a tap on a single event.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events;

import ru.rambler.popcorn.sdk.data.model.Event2;

public interface EventListener {
    void onEventClick(Event2 event);
}
