/*
 * Stateless Rx filter predicate that lets an item through only when it is not null. instance
 * always returns the same shared object.
 */
package ru.rambler.popcorn.sdk.data.banner;

import rx.functions.Func1;

final class NonNullFilter implements Func1 {

    private static final NonNullFilter INSTANCE = new NonNullFilter();

    private NonNullFilter() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return o != null;
    }
}
