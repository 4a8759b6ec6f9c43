/*
 * Raw Func1 for flatMap that turns a List of SessionNotification into an Observable emitting each
 * element in order. An empty list completes without items, and a non-List argument fails the cast.
 */
package ru.rambler.buyticket.data;

import rx.functions.Func1;

import java.util.List;

import ru.rambler.buyticket.data.database.entity.SessionNotification;

final class FlattenListFunc<T, R> implements Func1 {

    static final FlattenListFunc INSTANCE = new FlattenListFunc();

    private FlattenListFunc() {
    }

    @Override
    public Object call(Object o) {
        return call((List<SessionNotification>) o);
    }

    public final rx.Observable<SessionNotification> call(List<SessionNotification> it) {
        return rx.Observable.from((Iterable) it);
    }

}
