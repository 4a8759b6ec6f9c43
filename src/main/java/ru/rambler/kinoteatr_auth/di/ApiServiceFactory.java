/*
 * Supplies the API service to the component: every get asks the client provider for an
 * OkHttpClient and passes it to NetworkModule.createApiService, so nothing is cached here.
 */
package ru.rambler.kinoteatr_auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService;

public final class ApiServiceFactory implements Factory<KinoteatrAuthApiService> {

    private final NetworkModule module;
    private final Provider<OkHttpClient> client;

    public ApiServiceFactory(NetworkModule module, Provider<OkHttpClient> client) {
        // Java assertions run only with -ea, so in a normal build a null argument is not rejected
        // here and instead surfaces as a NullPointerException in get.
        assert module != null;
        this.module = module;
        assert client != null;
        this.client = client;
    }

    @Override
    public KinoteatrAuthApiService get() {
        // A null from createApiService becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.createApiService(client.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<KinoteatrAuthApiService> create(NetworkModule module, Provider<OkHttpClient> client) {
        return new ApiServiceFactory(module, client);
    }
}
