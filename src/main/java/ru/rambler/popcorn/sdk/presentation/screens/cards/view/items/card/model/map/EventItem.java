/*
 * Holds an event with its list of schedules. It is filled only through the nested Builder, which
 * writes into one EventItem created up front.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.map;

import java.util.List;

import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.data.model2.ModelInfo;

/**
 * An event with the schedules of the chosen date: the entity of the event venues map card.
 */
public class EventItem extends ModelInfo {
    private Event2 event;
    private List<Schedule> schedules;

    public Event2 getEvent() {
        return event;
    }

    public List<Schedule> getSchedules() {
        return schedules;
    }

    public static class Builder {
        /**
         * build() hands out this same instance each time, so setters called after build() still
         * change the returned item.
         */
        private final EventItem item = new EventItem();

        public Builder setEvent(Event2 event) {
            item.event = event;
            return this;
        }

        public Builder setSchedules(List<Schedule> schedules) {
            // The list is stored by reference, not copied; a field left unset stays null.
            item.schedules = schedules;
            return this;
        }

        public EventItem build() {
            return item;
        }
    }
}
