package ru.rambler.kinoteatr_auth.remote;

import b.a.b_2;
import javax.a.a_2;
import ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService;

/**
 * Creates a new repository on every get(), using the API service current at that moment.
 */
public final class RestorePasswordRepositoryFactory implements b_2 {

    private final a_2<KinoteatrAuthApiService> apiServiceProvider;

    @Override
    public Object a() {
        return get();
    }

    public RestorePasswordRepositoryImpl get() {
        return new RestorePasswordRepositoryImpl(apiServiceProvider.a());
    }

    public RestorePasswordRepositoryFactory(a_2<KinoteatrAuthApiService> apiServiceProvider) {
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static b_2<RestorePasswordRepositoryImpl> create(a_2<KinoteatrAuthApiService> apiServiceProvider) {
        return new RestorePasswordRepositoryFactory(apiServiceProvider);
    }
}
