package ru.rambler.popcorn.sdk.presentation.screens.search;

import android.text.TextUtils;

/**
 * Passes only null or empty queries, which trigger loading from the cache.
 */
final class EmptyQueryFilter implements f.c.f_2 {

    private static final EmptyQueryFilter INSTANCE = new EmptyQueryFilter();

    private EmptyQueryFilter() {
    }

    public static f.c.f_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return TextUtils.isEmpty((CharSequence) o);
    }
}
