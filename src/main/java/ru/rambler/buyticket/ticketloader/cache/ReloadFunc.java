/*
 * flatMap step in TicketRepository.loadTickets. For each remote ticket list it runs reloadTickets
 * with the cached local stream, which validates and merges the lists and then reads all local
 * tickets back.
 */
package ru.rambler.buyticket.ticketloader.cache;

import java.util.List;

final class ReloadFunc implements rx.functions.Func1 {
    private final TicketRepository repository;
    private final rx.Observable local;

    private ReloadFunc(TicketRepository repository, rx.Observable local) {
        this.repository = repository;
        this.local = local;
    }

    public static rx.functions.Func1 create(TicketRepository repository, rx.Observable local) {
        return new ReloadFunc(repository, local);
    }

    @Override
    public Object call(Object obj) {
        return TicketRepository.reloadTickets(repository, local, (List) obj);
    }
}
