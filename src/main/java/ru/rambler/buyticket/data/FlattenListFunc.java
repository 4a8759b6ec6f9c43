package ru.rambler.buyticket.data;

import f.c.f_2;

import java.util.List;

import ru.rambler.buyticket.data.database.entity.SessionNotification;

final class FlattenListFunc<T, R> implements f_2 {

    static final FlattenListFunc INSTANCE = new FlattenListFunc();

    private FlattenListFunc() {
    }

    @Override
    public Object call(Object o) {
        // The unchecked cast fails at runtime if anything but a list is passed.
        return call((List<SessionNotification>) o);
    }

    public final f.d_2<SessionNotification> call(List<SessionNotification> it) {
        return f.d_2.a((Iterable) it);
    }

}
