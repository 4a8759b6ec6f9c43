/*
 * Builds a VkFbAuthRepositoryImpl from an API service provider and a session store provider.
 */
package ru.rambler.kinoteatr_auth.remote;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.rambler.kinoteatr_auth.AuthSessionStore;
import ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService;

public final class VkFbAuthRepositoryFactory implements Factory<VkFbAuthRepositoryImpl> {

    private final Provider<KinoteatrAuthApiService> apiServiceProvider;

    private final Provider<AuthSessionStore> authSessionIdRepositoryProvider;


    @Override
    public VkFbAuthRepositoryImpl get() {
        return new VkFbAuthRepositoryImpl(apiServiceProvider.get(), authSessionIdRepositoryProvider.get());
    }

    /**
     * The null checks on the providers are asserts, which run only when Java assertions are
     * enabled.
     */
    public VkFbAuthRepositoryFactory(Provider<KinoteatrAuthApiService> apiServiceProvider, Provider<AuthSessionStore> authSessionIdRepositoryProvider) {
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert authSessionIdRepositoryProvider != null;
        this.authSessionIdRepositoryProvider = authSessionIdRepositoryProvider;
    }

    public static Factory<VkFbAuthRepositoryImpl> create(Provider<KinoteatrAuthApiService> apiServiceProvider, Provider<AuthSessionStore> authSessionIdRepositoryProvider) {
        return new VkFbAuthRepositoryFactory(apiServiceProvider, authSessionIdRepositoryProvider);
    }
}
