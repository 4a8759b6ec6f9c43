/*
 * doOnNext hook in mergeWithExisting. For each visible local ticket it calls
 * TicketRepository.replaceTicket with items, the remote list captured at creation. That call
 * updates the matching remote entry in place.
 */
package ru.rambler.buyticket.ticketloader.cache;

import java.util.List;

import ru.rambler.buyticket.data.vo.EventInfo;

final class ReplaceTicketAction implements rx.functions.Action1 {
    private final TicketRepository repository;
    private final List items;

    private ReplaceTicketAction(TicketRepository repository, List items) {
        this.repository = repository;
        this.items = items;
    }

    public static rx.functions.Action1 create(TicketRepository repository, List items) {
        return new ReplaceTicketAction(repository, items);
    }

    @Override
    public void call(Object obj) {
        TicketRepository.replaceTicket(repository, items, (EventInfo) obj);
    }
}
