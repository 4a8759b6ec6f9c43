/*
 * Builds SberbankPromoRepositoryImpl instances for dependency injection and asks the ApiService
 * provider for an instance on every newRepository call. Both get and the static create method
 * route to that construction.
 */
package ru.rambler.popcorn.sdk.data.promo;

import ru.rambler.popcorn.sdk.data.api.ApiService;

public final class SberbankPromoRepositoryFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ApiService> apiProvider;

    @Override
    public Object get() {
        return newRepository();
    }

    public SberbankPromoRepositoryFactory(javax.inject.Provider<ApiService> apiProvider) {
        // This null check only runs when assertions are enabled.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public SberbankPromoRepositoryImpl newRepository() {
        return new SberbankPromoRepositoryImpl(apiProvider.get());
    }

    public static dagger.internal.Factory<SberbankPromoRepositoryImpl> create(javax.inject.Provider<ApiService> apiProvider) {
        return new SberbankPromoRepositoryFactory(apiProvider);
    }
}
