package ru.rambler.kassa.sdk.ui2;

import ru.rambler.kassa.sdk.domain.vo.Event;

/** The event page: names the event whose schedule is loaded. */
public interface EventView extends DataView<Event> {
    /**
     * The id the schedule is loaded for. getEventName gives its title.
     */
    long getEventId();

    String getEventName();

    /**
     * Asks the page to load its event again.
     */
    void refresh();
}
