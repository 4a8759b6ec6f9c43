package ru.rambler.kassa.sdk.ui3;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.sdk.domain.vo.OrderSummary;

/** A venue's schedule reduced to one event (an id of 0 or less keeps them all). */
public class ListFilters {
    public static List<OrderSummary> filterByEvent(List<OrderSummary> schedules, long eventId) {
        // The same list object is returned unfiltered. Otherwise a new list is built, and
        // schedules without an event are dropped.
        if (eventId <= 0) {
            return schedules;
        }
        List<OrderSummary> result = new ArrayList<>();
        for (OrderSummary schedule : schedules) {
            if (schedule.getEvent() != null && schedule.getEvent().getId() == eventId) {
                result.add(schedule);
            }
        }
        return result;
    }
}
