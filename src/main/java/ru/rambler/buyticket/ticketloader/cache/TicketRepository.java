/*
 * Combines a remote ticket source with a local store. loadTickets fetches the remote list and
 * merges it with a cached local snapshot through ReloadFunc. If the remote side fails, it falls
 * back to the local snapshot. The merge copies the active flag and any non-zero status from
 * visible local tickets onto the matching remote entries and saves each one locally. On success
 * the answer is a fresh local read. The static methods are entry points for the helper classes in
 * this package.
 */
package ru.rambler.buyticket.ticketloader.cache;

import rx.Single;

import java.util.Collections;
import java.util.List;

import ru.rambler.buyticket.data.dto.ChangeEmailRequest;
import ru.rambler.buyticket.data.vo.EventInfo;

public class TicketRepository {

    /**
     * Package-visible so that ActiveCheckFunc and ResultSelector can query the store directly.
     */
    final TicketRepository2 localSource;
    private final RemoteTicketRepository remoteSource;

    public TicketRepository(RemoteTicketRepository remote, TicketRepository2 local) {
        this.remoteSource = remote;
        this.localSource = local;
    }

    public Single<List<EventInfo>> loadTickets() {
        // The local read is cached so that validation, merging and the fallback share one read,
        // and any error in it becomes an empty stream.
        final rx.Observable<List<EventInfo>> local = localSource.getAllTickets()
                .onErrorResumeNext(rx.Observable.empty())
                .cache();

        // onErrorResumeNext falls back to the cached local list if the remote fetch or the merge
        // fails.
        return remoteSource.fetchAllTickets()
                .flatMap(ReloadFunc.create(this, local))
                .onErrorResumeNext(local)
                .toSingle();
    }

    // Entry points for the helper classes, so the members they reach stay private.
    static rx.Observable reloadTickets(TicketRepository repository, rx.Observable local, List tickets) {
        // zip waits for both the validation flag and the merged list collected by toList, so every
        // save finishes before the final local read.
        return rx.Observable.zip(
                repository.validateNewTickets(local, tickets),
                repository.mergeWithExisting(local, tickets).toList(),
                ResultSelector.create(repository))
                .flatMap(ObservableIdentity.create());
    }

    public Single<List<EventInfo>> loadTicketsByFilter(ChangeEmailRequest filter) {
        return remoteSource.searchTickets(filter).toSingle();
    }

    public rx.Observable<EventInfo> loadTicket(final String orderId) {
        // Returns empty when the store gives no Observable for the id. Otherwise getTicket is
        // called again below for the stream itself.
        if (localSource.getTicket(orderId) == null) {
            return rx.Observable.empty();
        }
        rx.Observable local = localSource.getTicket(orderId)
                .onErrorResumeNext(rx.Observable.empty())
                .cache();
        // The local ticket is emitted first and the remote one afterwards, once it has been merged
        // and saved.
        return local.concatWith(remoteSource.fetchTicket(orderId)
                .flatMap(SingletonListFunc.create(this, local)));
    }

    static rx.Observable mergeSingle(TicketRepository repository, rx.Observable local, EventInfo ticket) {
        // toList turns the local ticket stream into a single list, so mergeWithExisting can handle
        // it as loadTickets does.
        return repository.mergeWithExisting(local.toList(), Collections.singletonList(ticket));
    }

    public rx.Observable<EventInfo> refreshTicket(EventInfo ticket) {
        return localSource.saveTicket(ticket);
    }

    private rx.Observable<EventInfo> mergeWithExisting(rx.Observable<List<EventInfo>> local, List<EventInfo> tickets) {
        rx.Observable<EventInfo> separatedRemoteEvents = rx.Observable.from(tickets);

        // Local items drive only side effects: ignoreElements drops them, so switchIfEmpty swaps
        // in the remote tickets once the local stream completes. If the local stream errors,
        // onErrorResumeNext emits the remote tickets instead. In both cases each remote ticket,
        // possibly updated in place, is saved through LoadTicketFunc.
        return local
                .flatMapIterable(ListToIterableFunc.create())
                .filter(ExpiredFilter.create(this))
                .doOnNext(ReplaceTicketAction.create(this, tickets))
                .ignoreElements()
                .switchIfEmpty(separatedRemoteEvents)
                .onErrorResumeNext(separatedRemoteEvents)
                .flatMap(LoadTicketFunc.create(localSource));
    }

    static void replaceTicket(TicketRepository repository, List tickets, EventInfo ticket) {
        // Only updates the ticket when it is present in the list, equal by equals; otherwise it is
        // skipped.
        EventInfo localTicket = repository.findExisting(ticket, tickets);
        if (localTicket == null) {
            return;
        }
        // Both updates write to the remote list's entry, and the local ticket is only read.
        repository.markIfDeleted(ticket, localTicket);
        repository.copyIfPaid(ticket, localTicket);
    }

    private rx.Observable<Boolean> validateNewTickets(final rx.Observable<List<EventInfo>> local, final List<EventInfo> tickets) {
        // isEmpty emits true when the filtered and validated chain produces no items, including
        // when it fails, because errors become empty. ResultSelector ignores the flag.
        return local
                .flatMapIterable(ListToIterableNoopFunc.create())
                .filter(TicketsFilter.create(tickets))
                .flatMap(TicketValidator.create(localSource))
                .onErrorResumeNext(rx.Observable.empty())
                .isEmpty();
    }

    static Boolean isNew(List tickets, EventInfo ticket) {
        // True when the list has no entry equal to the ticket by equals.
        return !tickets.contains(ticket);
    }

    private EventInfo findExisting(EventInfo ticket, List<EventInfo> tickets) {
        // indexOf compares by equals, so the entry returned can be a different object from ticket;
        // with duplicates the first match wins.
        int index = tickets.indexOf(ticket);
        return index < 0 ? null : tickets.get(index);
    }

    private boolean markIfDeleted(EventInfo ticket, EventInfo localTicket) {
        boolean dataChanged = false;
        // Only ever activates: an inactive local ticket leaves the remote entry as it is.
        if (ticket.isActive()) {
            localTicket.activate();
            dataChanged = true;
        }
        return dataChanged;
    }

    private boolean copyIfPaid(EventInfo ticket, EventInfo localTicket) {
        // Any status other than 0 is copied onto the remote entry.
        boolean dataChanged = ticket.notMatchesStatus(0);
        if (dataChanged) {
            localTicket.copyStatusFrom(ticket);
        }
        return dataChanged;
    }

    public rx.Observable<Boolean> checkPurchased(final EventInfo ticket) {
        return remoteSource.fetchTicketInfo(ticket.getCode())
                .flatMap(ActiveCheckFunc.create(this, ticket));
    }

    public rx.Observable<String> getTicketUrl(EventInfo ticket) {
        return remoteSource.addTicket(ticket);
    }

    final boolean isVisible(EventInfo ticket) {
        // Passes exactly when markIfDeleted or copyIfPaid would change something, so ExpiredFilter
        // drops tickets that would change nothing.
        return ticket.isActive() || ticket.notMatchesStatus(0);
    }
}
