/*
 * flatMap step in TicketRepository.checkPurchased. A disabled Reservation short-circuits to a
 * single false. An enabled one defers to the local store's isValid check for the captured ticket.
 */
package ru.rambler.buyticket.ticketloader.cache;

import ru.rambler.buyticket.data.vo.EventInfo;
import ru.rambler.buyticket.data.vo.Reservation;

final class ActiveCheckFunc implements rx.functions.Func1 {

    private final TicketRepository repository;
    private final EventInfo ticket;

    private ActiveCheckFunc(TicketRepository repository, EventInfo ticket) {
        this.repository = repository;
        this.ticket = ticket;
    }

    public static rx.functions.Func1 create(TicketRepository repository, EventInfo ticket) {
        return new ActiveCheckFunc(repository, ticket);
    }

    @Override
    public Object call(Object obj) {
        // Both branches return an Observable, as flatMap requires, and only enabled reservations
        // lead to a local lookup.
        return ((Reservation) obj).isEnabled() ?
                repository.localSource.isValid(ticket) :
                rx.Observable.just(false);
    }
}
