/*
 * zip combiner in reloadTickets. It ignores both inputs, the validation flag and the merged list,
 * and returns a fresh read of all local tickets, which ObservableIdentity then flattens.
 */
package ru.rambler.buyticket.ticketloader.cache;

final class ResultSelector implements rx.functions.Func2 {
    private final TicketRepository repository;

    private ResultSelector(TicketRepository repository) {
        this.repository = repository;
    }

    public static rx.functions.Func2 create(TicketRepository repository) {
        return new ResultSelector(repository);
    }

    @Override
    public Object call(Object obj, Object obj2) {
        return repository.localSource.getAllTickets();
    }
}
