/*
 * Builds a LoginRepositoryImpl from an API service provider and a session store provider.
 */
package ru.rambler.kinoteatr_auth.remote;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.rambler.kinoteatr_auth.AuthSessionStore;
import ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService;

public final class LoginRepositoryFactory implements Factory<LoginRepositoryImpl> {

    private final Provider<KinoteatrAuthApiService> apiServiceProvider;

    private final Provider<AuthSessionStore> authSessionIdRepositoryProvider;


    @Override
    public LoginRepositoryImpl get() {
        return new LoginRepositoryImpl(apiServiceProvider.get(), authSessionIdRepositoryProvider.get());
    }

    /**
     * The null checks on the providers are asserts, which run only when Java assertions are
     * enabled.
     */
    public LoginRepositoryFactory(Provider<KinoteatrAuthApiService> apiServiceProvider, Provider<AuthSessionStore> authSessionIdRepositoryProvider) {
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert authSessionIdRepositoryProvider != null;
        this.authSessionIdRepositoryProvider = authSessionIdRepositoryProvider;
    }

    public static Factory<LoginRepositoryImpl> create(Provider<KinoteatrAuthApiService> apiServiceProvider, Provider<AuthSessionStore> authSessionIdRepositoryProvider) {
        return new LoginRepositoryFactory(apiServiceProvider, authSessionIdRepositoryProvider);
    }
}
