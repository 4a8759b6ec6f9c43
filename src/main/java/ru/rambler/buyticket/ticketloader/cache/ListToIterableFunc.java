/*
 * Shared stateless function for flatMapIterable in mergeWithExisting. It returns the incoming list
 * itself, so each EventInfo is emitted on its own.
 */
package ru.rambler.buyticket.ticketloader.cache;

import java.util.List;

import ru.rambler.buyticket.data.vo.EventInfo;

final class ListToIterableFunc implements rx.functions.Func1 {
    private static final ListToIterableFunc INSTANCE = new ListToIterableFunc();
    private ListToIterableFunc() { }
    public static rx.functions.Func1 create() {
        return INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object call(Object obj) {
        // Unchecked cast: nothing here checks the element type.
        return (List<EventInfo>) obj;
    }
}
