package ru.rambler.buyticket.ticketloader.cache;

import ru.rambler.buyticket.data.vo.EventInfo;

/**
 * Wraps a single remote ticket into a one-element list so it follows the same merge path as a full
 * reload.
 */
final class SingletonListFunc implements f.c.f_2 {
    private final TicketRepository repository;
    private final f.d_2 local;

    private SingletonListFunc(TicketRepository repository, f.d_2 local) {
        this.repository = repository;
        this.local = local;
    }

    public static f.c.f_2 create(TicketRepository repository, f.d_2 local) {
        return new SingletonListFunc(repository, local);
    }

    @Override
    public Object call(Object obj) {
        return TicketRepository.mergeSingle(repository, local, (EventInfo) obj);
    }
}
