/*
 * Final flatMap step of mergeWithExisting: each surviving EventInfo is written through
 * TicketRepository2.saveTicket, and the Observable that call returns takes the item's place.
 */
package ru.rambler.buyticket.ticketloader.cache;

import ru.rambler.buyticket.data.vo.EventInfo;

final class LoadTicketFunc implements rx.functions.Func1 {
    private final TicketRepository2 localSource;

    private LoadTicketFunc(TicketRepository2 localSource) {
        this.localSource = localSource;
    }

    public static rx.functions.Func1 create(TicketRepository2 localSource) {
        return new LoadTicketFunc(localSource);
    }

    @Override
    public Object call(Object obj) {
        return localSource.saveTicket((EventInfo) obj);
    }
}
