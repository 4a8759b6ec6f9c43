package ru.rambler.kassa.sdk.domain.vo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.rambler.kassa.sdk.domain.Item;

/**
 * Order summary Item that ties a place and an event to the chosen seats. groupSeatsBySection
 * rearranges those seats by their Section for display, and the fields are set through the Builder.
 */
public class OrderSummary implements Item {

    private Place place;
    private Event event;
    private List<Seat> seats;

    public Place getPlace() {
        return place;
    }

    public Event getEvent() {
        return event;
    }

    public List<Seat> getSeats() {
        return seats;
    }

    /**
     * Walks the seats in list order and appends each one to the bucket for its section, so seats
     * A(s1), B(s2), C(s1) yield {s1=[A, C], s2=[B]}. Sections are matched by Section.equals,
     * meaning id plus title, so separately built but equal sections share one bucket.
     */
    public Map<Section, List<Seat>> groupSeatsBySection() {
        // The copy isolates iteration from the stored list. It also means an unset seats list
        // throws NullPointerException here.
        List<Seat> seats = new ArrayList<>(getSeats());
        // LinkedHashMap keeps sections in the order their first seat appears. A seat with no
        // section is grouped under a null key.
        Map<Section, List<Seat>> result = new LinkedHashMap<>();

        for (Seat seat : seats) {
            Section section = seat.getSection();
            List<Seat> seatsBySection = result.get(section);
            if (seatsBySection == null) {
                seatsBySection = new ArrayList<>();
                result.put(section, seatsBySection);
            }
            seatsBySection.add(seat);
        }

        return result;
    }

    public static class Builder {
        private OrderSummary summary = new OrderSummary();

        public Builder withEvent(Event event) {
            summary.event = event;
            return this;
        }

        public Builder withSeats(List<Seat> seats) {
            summary.seats = seats;
            return this;
        }

        public Builder withPlace(Place place) {
            summary.place = place;
            return this;
        }

        public OrderSummary build() {
            return summary;
        }
    }
}
