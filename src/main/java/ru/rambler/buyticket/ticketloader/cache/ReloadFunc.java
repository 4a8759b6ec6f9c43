package ru.rambler.buyticket.ticketloader.cache;

import java.util.List;

/**
 * Receives the remote ticket list and hands back the stream that reloads and merges it with the
 * shared local stream.
 */
final class ReloadFunc implements f.c.f_2 {
    private final TicketRepository repository;
    private final f.d_2 local;

    private ReloadFunc(TicketRepository repository, f.d_2 local) {
        this.repository = repository;
        this.local = local;
    }

    public static f.c.f_2 create(TicketRepository repository, f.d_2 local) {
        return new ReloadFunc(repository, local);
    }

    @Override
    public Object call(Object obj) {
        return TicketRepository.reloadTickets(repository, local, (List) obj);
    }
}
