/*
 * Singleton flatMap function in TicketRepository.reloadTickets that unwraps the Observable
 * returned by ResultSelector into its items.
 */
package ru.rambler.buyticket.ticketloader.cache;

final class ObservableIdentity implements rx.functions.Func1 {
    private static final ObservableIdentity INSTANCE = new ObservableIdentity();
    private ObservableIdentity() { }
    public static rx.functions.Func1 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return (rx.Observable) obj;
    }
}
