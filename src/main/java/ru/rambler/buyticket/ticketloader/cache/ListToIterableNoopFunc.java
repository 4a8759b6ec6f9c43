/*
 * Same list-to-iterable pass-through as ListToIterableFunc, kept as a separate singleton.
 * TicketRepository.validateNewTickets uses it to split the local ticket list into single items.
 */
package ru.rambler.buyticket.ticketloader.cache;

import java.util.List;

import ru.rambler.buyticket.data.vo.EventInfo;

final class ListToIterableNoopFunc implements rx.functions.Func1 {
    private static final ListToIterableNoopFunc INSTANCE = new ListToIterableNoopFunc();
    private ListToIterableNoopFunc() { }
    public static rx.functions.Func1 create() {
        return INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object call(Object obj) {
        return (List<EventInfo>) obj;
    }
}
