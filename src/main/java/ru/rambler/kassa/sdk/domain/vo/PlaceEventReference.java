package ru.rambler.kassa.sdk.domain.vo;

import ru.rambler.kassa.sdk.domain.Item;

/**
 * Item that points at a place, an event, or both. hasPlace and hasEvent let callers branch on
 * which reference is present.
 */
public class PlaceEventReference implements Item {

    private Place place;
    private Event event;

    public Place getPlace() {
        return place;
    }

    public Event getEvent() {
        return event;
    }

    /**
     * True only when withPlace was given a non-null place. hasEvent applies the same rule to the
     * event.
     */
    public boolean hasPlace() {
        return place != null;
    }

    public boolean hasEvent() {
        return event != null;
    }

    public static class Builder {
        private PlaceEventReference reference = new PlaceEventReference();

        public Builder withEvent(Event event) {
            reference.event = event;
            return this;
        }

        public Builder withPlace(Place place) {
            reference.place = place;
            return this;
        }

        public PlaceEventReference build() {
            return reference;
        }
    }
}
