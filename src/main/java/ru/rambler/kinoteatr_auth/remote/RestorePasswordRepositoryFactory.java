/*
 * Builds a RestorePasswordRepositoryImpl from an API service provider.
 */
package ru.rambler.kinoteatr_auth.remote;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService;

public final class RestorePasswordRepositoryFactory implements Factory<RestorePasswordRepositoryImpl> {

    private final Provider<KinoteatrAuthApiService> apiServiceProvider;


    @Override
    public RestorePasswordRepositoryImpl get() {
        return new RestorePasswordRepositoryImpl(apiServiceProvider.get());
    }

    /**
     * The null check on the provider is an assert, which runs only when Java assertions are
     * enabled.
     */
    public RestorePasswordRepositoryFactory(Provider<KinoteatrAuthApiService> apiServiceProvider) {
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static Factory<RestorePasswordRepositoryImpl> create(Provider<KinoteatrAuthApiService> apiServiceProvider) {
        return new RestorePasswordRepositoryFactory(apiServiceProvider);
    }
}
