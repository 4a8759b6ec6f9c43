package ru.rambler.popcorn.sdk.domain.cities;

import f.c.f_2;
import f.d_2;

import java.util.List;

import ru.rambler.kassa.sdk.domain.vo.City;

/**
 * Stateless, so one shared instance serves every chain; it turns the fetched city list into a
 * stream of single cities.
 */
final class ListToObservable implements f_2 {

    private static final ListToObservable instance = new ListToObservable();

    private ListToObservable() {
    }

    public static f_2 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        List<City> list = (List<City>) o;
        return d_2.a(list);
    }
}
