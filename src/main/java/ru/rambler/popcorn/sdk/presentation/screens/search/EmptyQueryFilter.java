/*
 * Stateless shared predicate that passes a query only when it is null or has length zero, so
 * clearing the field leads to the cache load.
 */
package ru.rambler.popcorn.sdk.presentation.screens.search;

import android.text.TextUtils;

final class EmptyQueryFilter implements rx.functions.Func1 {

    private static final EmptyQueryFilter INSTANCE = new EmptyQueryFilter();

    private EmptyQueryFilter() {
    }

    public static rx.functions.Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return TextUtils.isEmpty((CharSequence) o);
    }
}
