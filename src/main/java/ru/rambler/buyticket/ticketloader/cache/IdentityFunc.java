/*
 * Shared stateless instance that TicketHtmlCache.load passes to flatMap, which flattens a stream
 * of Observable<String> into its strings.
 */
package ru.rambler.buyticket.ticketloader.cache;

final class IdentityFunc implements rx.functions.Func1 {
    private static final IdentityFunc INSTANCE = new IdentityFunc();
    private IdentityFunc() { }
    public static rx.functions.Func1 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return (rx.Observable) obj;
    }
}
