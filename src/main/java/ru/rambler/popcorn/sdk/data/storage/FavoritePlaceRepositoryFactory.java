/*
 * Dagger factory that creates a new FavoritePlaceRepository for each request, passing it the
 * StorIOSQLite client from the injected provider.
 */
package ru.rambler.popcorn.sdk.data.storage;

import com.pushtorefresh.storio.sqlite.StorIOSQLite;

public final class FavoritePlaceRepositoryFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<StorIOSQLite> provider;

    @Override
    public Object get() {
        return newRepository();
    }

    public FavoritePlaceRepositoryFactory(javax.inject.Provider<StorIOSQLite> provider) {
        // Enforced only with assertions enabled; otherwise a null provider shows up as a failure
        // in newRepository.
        assert provider != null;
        this.provider = provider;
    }

    public FavoritePlaceRepository newRepository() {
        return new FavoritePlaceRepository(provider.get());
    }

    public static dagger.internal.Factory<FavoritePlaceRepository> create(javax.inject.Provider<StorIOSQLite> provider) {
        return new FavoritePlaceRepositoryFactory(provider);
    }
}
