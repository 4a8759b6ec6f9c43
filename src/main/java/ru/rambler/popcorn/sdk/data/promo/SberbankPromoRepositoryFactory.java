package ru.rambler.popcorn.sdk.data.promo;

import ru.rambler.popcorn.sdk.data.api.ApiService;

/**
 * Builds a new SberbankPromoRepositoryImpl each time it is asked, from a single API provider.
 */
public final class SberbankPromoRepositoryFactory implements b.a.b_2 {
    private final javax.a.a_2<ApiService> apiProvider;

    @Override
    public Object a() {
        return newRepository();
    }

    public SberbankPromoRepositoryFactory(javax.a.a_2<ApiService> apiProvider) {
        // This null check is active only when assertions are enabled.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public SberbankPromoRepositoryImpl newRepository() {
        // The provider is queried on every call, so each repository gets the API instance it
        // yields at that time.
        return new SberbankPromoRepositoryImpl(apiProvider.a());
    }

    public static b.a.b_2<SberbankPromoRepositoryImpl> create(javax.a.a_2<ApiService> apiProvider) {
        return new SberbankPromoRepositoryFactory(apiProvider);
    }
}
