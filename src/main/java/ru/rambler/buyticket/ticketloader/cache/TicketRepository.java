package ru.rambler.buyticket.ticketloader.cache;

import f.h_2;

import java.util.Collections;
import java.util.List;

import ru.rambler.buyticket.data.dto.ChangeEmailRequest;
import ru.rambler.buyticket.data.vo.EventInfo;

/**
 * Merges remote tickets into local storage. Local results act as the fallback when the remote call
 * fails.
 */
public class TicketRepository {

    final LocalTicketRepository localSource;
    private final RemoteTicketRepository remoteSource;

    public TicketRepository(RemoteTicketRepository remote, LocalTicketRepository local) {
        this.remoteSource = remote;
        this.localSource = local;
    }

    public h_2<List<EventInfo>> loadTickets() {
        // Local errors turn into an empty stream; the final operator shares one local read between
        // the merge and the fallback.
        final f.d_2<List<EventInfo>> local = localSource.getAllTickets()
                .h(f.d_2.c())
                .e();

        return remoteSource.fetchAllTickets()
                .d(ReloadFunc.create(this, local))
                .h(local)
                .a();
    }

    // Entry points for the helper classes, so the members they reach stay private.
    static f.d_2 reloadTickets(TicketRepository repository, f.d_2 local, List tickets) {
        // Runs validation and the merge together; the combined result is then replaced by a fresh
        // read of all local tickets.
        return f.d_2.a(
                repository.validateNewTickets(local, tickets),
                repository.mergeWithExisting(local, tickets).n(),
                ResultSelector.create(repository))
                .d(ObservableIdentity.create());
    }

    public h_2<List<EventInfo>> loadTicketsByFilter(ChangeEmailRequest filter) {
        return remoteSource.searchTickets(filter).a();
    }

    public f.d_2<EventInfo> loadTicket(final String orderId) {
        // Calls getTicket twice: once as a null check, which yields an empty stream, then again to
        // build the stream.
        if (localSource.getTicket(orderId) == null) {
            return f.d_2.c();
        }
        f.d_2 local = localSource.getTicket(orderId)
                .h(f.d_2.c())
                .e();
        return local.d(remoteSource.fetchTicket(orderId)
                .d(SingletonListFunc.create(this, local)));
    }

    static f.d_2 mergeSingle(TicketRepository repository, f.d_2 local, EventInfo ticket) {
        return repository.mergeWithExisting(local.n(), Collections.singletonList(ticket));
    }

    public f.d_2<EventInfo> refreshTicket(EventInfo ticket) {
        return localSource.saveTicket(ticket);
    }

    /**
     * Keeps only visible local tickets and updates them from the remote ones, then saves each
     * remote ticket, falling back to the remote list when no local tickets remain.
     */
    private f.d_2<EventInfo> mergeWithExisting(f.d_2<List<EventInfo>> local, List<EventInfo> tickets) {
        f.d_2<EventInfo> separatedRemoteEvents = f.d_2.a(tickets);

        return local
                .e(ListToIterableFunc.create())
                .c(ExpiredFilter.create(this))
                .b(ReplaceTicketAction.create(this, tickets))
                .h()
                .e(separatedRemoteEvents)
                .h(separatedRemoteEvents)
                .d(LoadTicketFunc.create(localSource));
    }

    static void replaceTicket(TicketRepository repository, List tickets, EventInfo ticket) {
        // Requires the ticket to be present in the list, equal by equals; otherwise indexOf
        // returns -1 and get throws.
        EventInfo localTicket = repository.findExisting(ticket, tickets);
        repository.markIfDeleted(ticket, localTicket);
        repository.copyIfPaid(ticket, localTicket);
    }

    /**
     * Validates only local tickets that are absent from the remote list; errors turn into an empty
     * stream.
     */
    private f.d_2<Boolean> validateNewTickets(final f.d_2<List<EventInfo>> local, final List<EventInfo> tickets) {
        return local
                .e(ListToIterableNoopFunc.create())
                .c(TicketsFilter.create(tickets))
                .d(TicketValidator.create(localSource))
                .h(f.d_2.c())
                .i();
    }

    static Boolean isNew(List tickets, EventInfo ticket) {
        return !tickets.contains(ticket);
    }

    private EventInfo findExisting(EventInfo ticket, List<EventInfo> tickets) {
        return tickets.get(tickets.indexOf(ticket));
    }

    private boolean markIfDeleted(EventInfo ticket, EventInfo localTicket) {
        boolean dataChanged = false;
        if (ticket.isActive()) {
            localTicket.activate();
            dataChanged = true;
        }
        return dataChanged;
    }

    private boolean copyIfPaid(EventInfo ticket, EventInfo localTicket) {
        // Any status other than 0 is copied onto the local ticket.
        boolean dataChanged = ticket.notMatchesStatus(0);
        if (dataChanged) {
            localTicket.copyStatusFrom(ticket);
        }
        return dataChanged;
    }

    public f.d_2<Boolean> checkPurchased(final EventInfo ticket) {
        return remoteSource.fetchTicketInfo(ticket.getCode())
                .d(ActiveCheckFunc.create(this, ticket));
    }

    public f.d_2<String> getTicketUrl(EventInfo ticket) {
        return remoteSource.addTicket(ticket);
    }

    /**
     * A ticket is kept if it is active or its status is not 0.
     */
    final boolean isVisible(EventInfo ticket) {
        return ticket.isActive() || ticket.notMatchesStatus(0);
    }
}
