package ru.rambler.buyticket.ticketloader.cache;

import java.util.List;

import ru.rambler.buyticket.data.vo.EventInfo;

/**
 * Predicate that reports whether an event is absent from the given list; the list is held by reference, so
 * later changes to it change the result.
 */
final class TicketsFilter implements rx.functions.Func1<EventInfo, Boolean> {

    private final List<EventInfo> items;

    private TicketsFilter(List<EventInfo> items) {
        this.items = items;
    }

    public static rx.functions.Func1<EventInfo, Boolean> create(List<EventInfo> items) {
        return new TicketsFilter(items);
    }

    @Override
    public Boolean call(EventInfo eventInfo) {
        return TicketRepository.isNew(items, eventInfo);
    }

}
