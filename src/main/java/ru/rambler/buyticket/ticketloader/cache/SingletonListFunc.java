/*
 * flatMap step in TicketRepository.loadTicket. Through mergeSingle, it wraps the single remote
 * ticket in a one-element list and merges it with the cached local ticket stream, which is
 * collected into a list.
 */
package ru.rambler.buyticket.ticketloader.cache;

import ru.rambler.buyticket.data.vo.EventInfo;

final class SingletonListFunc implements rx.functions.Func1 {
    private final TicketRepository repository;
    private final rx.Observable local;

    private SingletonListFunc(TicketRepository repository, rx.Observable local) {
        this.repository = repository;
        this.local = local;
    }

    public static rx.functions.Func1 create(TicketRepository repository, rx.Observable local) {
        return new SingletonListFunc(repository, local);
    }

    @Override
    public Object call(Object obj) {
        return TicketRepository.mergeSingle(repository, local, (EventInfo) obj);
    }
}
