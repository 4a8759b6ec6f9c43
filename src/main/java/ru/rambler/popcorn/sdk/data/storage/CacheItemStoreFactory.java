/*
 * Dagger factory that builds a fresh CacheItemStore on each request, using the StorIOSQLite client
 * from the injected provider.
 */
package ru.rambler.popcorn.sdk.data.storage;

import com.pushtorefresh.storio.sqlite.StorIOSQLite;

public final class CacheItemStoreFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<StorIOSQLite> provider;

    @Override
    public Object get() {
        return newStore();
    }

    public CacheItemStoreFactory(javax.inject.Provider<StorIOSQLite> provider) {
        // Checked only when assertions are enabled; otherwise a null provider fails later, in
        // newStore.
        assert provider != null;
        this.provider = provider;
    }

    public CacheItemStore newStore() {
        return new CacheItemStore(provider.get());
    }

    public static dagger.internal.Factory<CacheItemStore> create(javax.inject.Provider<StorIOSQLite> provider) {
        return new CacheItemStoreFactory(provider);
    }
}
