package ru.rambler.popcorn.sdk.data.storage;

import com.g.a.c.c_2;

/**
 * Builds a new FavoritePlaceRepository from the provider on every call to a().
 */
public final class FavoritePlaceRepositoryFactory implements b.a.b_2 {
    private final javax.a.a_2<c_2> provider;

    @Override
    public Object a() {
        return newRepository();
    }

    public FavoritePlaceRepositoryFactory(javax.a.a_2<c_2> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public FavoritePlaceRepository newRepository() {
        // Fetches the client from the provider each time it is called.
        return new FavoritePlaceRepository(provider.a());
    }

    public static b.a.b_2<FavoritePlaceRepository> create(javax.a.a_2<c_2> provider) {
        return new FavoritePlaceRepositoryFactory(provider);
    }
}
