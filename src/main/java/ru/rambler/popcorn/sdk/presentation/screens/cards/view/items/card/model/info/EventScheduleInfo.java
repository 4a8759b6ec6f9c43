/*
 * ModelInfo that pairs an Event2 with its list of Schedule objects and is filled through the
 * nested Builder.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.info;

import java.util.List;

import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.data.model2.ModelInfo;

public class EventScheduleInfo extends ModelInfo {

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
         * Every setter writes into this one instance, so build returns the same object each time
         * it is called.
         */
        private EventScheduleInfo model = new EventScheduleInfo();

        public Builder setEvent(Event2 event) {
            model.event = event;
            return this;
        }

        public Builder setSchedules(List<Schedule> schedules) {
            model.schedules = schedules;
            return this;
        }

        /**
         * Fields that were never set stay null.
         */
        public EventScheduleInfo build(){
            return model;
        }
    }
}
