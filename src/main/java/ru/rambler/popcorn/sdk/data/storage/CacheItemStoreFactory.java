package ru.rambler.popcorn.sdk.data.storage;

import com.g.a.c.c_2;

/**
 * Builds a new CacheItemStore from the provider on every call to a().
 */
public final class CacheItemStoreFactory implements b.a.b_2 {
    private final javax.a.a_2<c_2> provider;

    @Override
    public Object a() {
        return newStore();
    }

    public CacheItemStoreFactory(javax.a.a_2<c_2> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public CacheItemStore newStore() {
        // Fetches the client from the provider each time, so the store gets whatever instance the
        // provider hands out.
        return new CacheItemStore(provider.a());
    }

    public static b.a.b_2<CacheItemStore> create(javax.a.a_2<c_2> provider) {
        return new CacheItemStoreFactory(provider);
    }
}
