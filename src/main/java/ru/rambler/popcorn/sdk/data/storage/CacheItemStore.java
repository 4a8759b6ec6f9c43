/*
 * Reads and writes cache items in the SQLite cache table through StorIO, and exposes each
 * operation as an Rx observable.
 */
package ru.rambler.popcorn.sdk.data.storage;

import android.text.TextUtils;

import rx.Observable;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;
import com.pushtorefresh.storio.sqlite.operations.put.PutResult;
import ru.rambler.popcorn.sdk.data.storage2.CacheItem;

public class CacheItemStore {
    private final StorIOSQLite client;

    public CacheItemStore(StorIOSQLite client) {
        this.client = client;
    }

    /**
     * Stores the item unless its value is empty or longer than 1 000 000 bytes;
     * in that case an observable of null is returned.
     */
    public Observable<PutResult> put(final CacheItem cacheItem) {
        Observable<PutResult> result;
        // The limit counts encoded bytes, not characters; under Android's default UTF-8, 600 000
        // two-byte characters give 1 200 000 bytes and are skipped.
        if (TextUtils.isEmpty(cacheItem.getValue()) || cacheItem.getValue().getBytes().length > 1000000L) {
            result = Observable.just((PutResult) null);
        } else {
            result = client.put().object(cacheItem)
                    .prepare()
                    .asRxObservable();
        }

        return result;
    }

    public Observable<CacheItem> get(final String key) {
        // Key is unique in the table, so at most one row matches; callers take the first emission
        // and drop a null result.
        return client.get()
                .object(CacheItem.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder().table("cache_item").where("key=?").whereArgs(key).build())
                .prepare().asRxObservable();
    }
}
