package ru.rambler.popcorn.sdk.data.banner;

import f.c.f_2;

/**
 * Stateless predicate, so one shared instance serves every call.
 */
final class NonNullFilter implements f_2 {

    private static final NonNullFilter INSTANCE = new NonNullFilter();

    private NonNullFilter() {
    }

    public static f_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // Used as a predicate: true keeps the item and null is dropped.
        return o != null;
    }
}
