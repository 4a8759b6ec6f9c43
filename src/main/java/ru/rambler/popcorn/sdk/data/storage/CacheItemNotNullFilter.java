/*
 * Shared, stateless Rx filter that lets through only non-null cache items, so later steps never
 * read fields of a missing item.
 */
package ru.rambler.popcorn.sdk.data.storage;

import ru.rambler.popcorn.sdk.data.storage2.CacheItem;

final class CacheItemNotNullFilter implements rx.functions.Func1 {
    private static final CacheItemNotNullFilter instance = new CacheItemNotNullFilter();

    private CacheItemNotNullFilter() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return ((CacheItem) o) != null;
    }
}
