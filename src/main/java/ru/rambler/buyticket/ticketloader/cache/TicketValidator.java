/*
 * Func1 that delegates to TicketRepository2.isValid, so it can be passed to flatMap to map each
 * EventInfo to an Observable of its validity. Instances come only from create.
 */
package ru.rambler.buyticket.ticketloader.cache;

import ru.rambler.buyticket.data.vo.EventInfo;

final class TicketValidator implements rx.functions.Func1<EventInfo, rx.Observable<Boolean>> {

    private final TicketRepository2 repository;

    private TicketValidator(TicketRepository2 repository) {
        this.repository = repository;
    }

    public static rx.functions.Func1<EventInfo, rx.Observable<Boolean>> create(TicketRepository2 repository) {
        return new TicketValidator(repository);
    }

    @Override
    public rx.Observable<Boolean> call(EventInfo eventInfo) {
        return repository.isValid(eventInfo);
    }

}
