package ru.rambler.buyticket.ticketloader.cache;

import ru.rambler.buyticket.data.vo.EventInfo;

/**
 * Adapter that turns an event into the repository's asynchronous validity result, for use where a
 * function object is expected.
 */
final class TicketValidator implements f.c.f_2<EventInfo, f.d_2<Boolean>> {

    private final TicketRepository2 repository;

    private TicketValidator(TicketRepository2 repository) {
        this.repository = repository;
    }

    public static f.c.f_2<EventInfo, f.d_2<Boolean>> create(TicketRepository2 repository) {
        return new TicketValidator(repository);
    }

    @Override
    public f.d_2<Boolean> call(EventInfo eventInfo) {
        // No check here; the result and any error come straight from the repository's stream.
        return repository.isValid(eventInfo);
    }

}
