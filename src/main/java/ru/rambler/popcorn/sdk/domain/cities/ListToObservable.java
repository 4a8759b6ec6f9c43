package ru.rambler.popcorn.sdk.domain.cities;

import rx.functions.Func1;
import rx.Observable;

import java.util.List;

import ru.rambler.kassa.sdk.domain.vo.City;

/**
 * A stateless Func1 used with flatMap to turn a list of City into an observable of its elements;
 * one shared instance serves every caller.
 */
final class ListToObservable implements Func1 {

    private static final ListToObservable instance = new ListToObservable();

    private ListToObservable() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // Unchecked cast from the raw type. Observable.from emits the elements in list order and
        // then completes; an empty list completes with no items.
        List<City> list = (List<City>) o;
        return Observable.from(list);
    }
}
