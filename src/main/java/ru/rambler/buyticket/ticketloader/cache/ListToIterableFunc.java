package ru.rambler.buyticket.ticketloader.cache;

import java.util.List;

import ru.rambler.buyticket.data.vo.EventInfo;

/**
 * Casts the list so the flatten step emits its tickets one by one.
 */
final class ListToIterableFunc implements f.c.f_2 {
    private static final ListToIterableFunc INSTANCE = new ListToIterableFunc();
    private ListToIterableFunc() { }
    public static f.c.f_2 create() {
        return INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object call(Object obj) {
        return (List<EventInfo>) obj;
    }
}
