package ru.rambler.buyticket.ticketloader.cache;

import java.util.List;

import ru.rambler.buyticket.data.vo.EventInfo;

/**
 * Casts the list so validation can filter its tickets one at a time.
 */
final class ListToIterableNoopFunc implements f.c.f_2 {
    private static final ListToIterableNoopFunc INSTANCE = new ListToIterableNoopFunc();
    private ListToIterableNoopFunc() { }
    public static f.c.f_2 create() {
        return INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object call(Object obj) {
        return (List<EventInfo>) obj;
    }
}
