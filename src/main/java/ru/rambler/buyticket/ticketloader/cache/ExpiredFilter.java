/*
 * Filter predicate for TicketRepository.mergeWithExisting. It keeps only those local tickets for
 * which isVisible holds, meaning the ticket is active or has a status other than 0.
 */
package ru.rambler.buyticket.ticketloader.cache;

import ru.rambler.buyticket.data.vo.EventInfo;

final class ExpiredFilter implements rx.functions.Func1 {
    private final TicketRepository repository;

    private ExpiredFilter(TicketRepository repository) {
        this.repository = repository;
    }

    public static rx.functions.Func1 create(TicketRepository repository) {
        return new ExpiredFilter(repository);
    }

    @Override
    public Object call(Object obj) {
        return repository.isVisible((EventInfo) obj);
    }
}
