package ru.rambler.popcorn.sdk.data.storage;

import android.text.TextUtils;

import f.d_2;
import com.g.a.c.c_2;
import com.g.a.c.b.d.e_2;
import ru.rambler.popcorn.sdk.data.storage2.CacheItem;

public class CacheItemStore {
    private final c_2 client;

    public CacheItemStore(c_2 client) {
        this.client = client;
    }

    /**
     * Stores the item unless its value is empty or longer than 1 000 000 bytes;
     * in that case an observable of null is returned.
     */
    public d_2<e_2> put(final CacheItem cacheItem) {
        d_2<e_2> result;
        // The limit counts encoded bytes, not characters: 400 000 three-byte characters make 1 200
        // 000 bytes and are rejected.
        if (TextUtils.isEmpty(cacheItem.getValue()) || cacheItem.getValue().getBytes().length > 1000000L) {
            // Too-large or empty values are skipped and emit null instead of an error, so the put
            // chain keeps going.
            result = d_2.a((e_2) null);
        } else {
            result = client.b().a(cacheItem)
                    .a()
                    .c();
        }

        return result;
    }

    public d_2<CacheItem> get(final String key) {
        // Looks up by the key column of cache_item; the key is bound as a parameter, not
        // concatenated into the SQL.
        return client.a()
                .b(CacheItem.class)
                .a(com.g.a.c.c.c_2.j().a("cache_item").a("key=?").a(key).a())
                .a().b();
    }
}
