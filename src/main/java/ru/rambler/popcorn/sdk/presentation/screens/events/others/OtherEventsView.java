/*
 * Contract the events list presenter uses to read the list type and push loaded events to the
 * screen.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.others;

import java.util.List;

import ru.rambler.kassa.base.MvpView2;
import ru.rambler.popcorn.sdk.data.model.Event2;

public interface OtherEventsView extends MvpView2 {
    String getType();
    void showEvents(List<Event2> events);
}
