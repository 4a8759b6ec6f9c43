package ru.rambler.kinoteatr_auth.remote;

import b.a.b_2;
import javax.a.a_2;
import ru.rambler.kinoteatr_auth.AuthSessionStore;
import ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService;

/**
 * Builds a new GoogleAuthRepositoryImpl on every get(). The API service and the session store are
 * taken from their providers at that time.
 */
public final class GoogleAuthRepositoryFactory implements b_2 {

    private final a_2<KinoteatrAuthApiService> apiServiceProvider;

    private final a_2<AuthSessionStore> authSessionIdRepositoryProvider;

    @Override
    public Object a() {
        return get();
    }

    public GoogleAuthRepositoryImpl get() {
        return new GoogleAuthRepositoryImpl(apiServiceProvider.a(), authSessionIdRepositoryProvider.a());
    }

    public GoogleAuthRepositoryFactory(a_2<KinoteatrAuthApiService> apiServiceProvider, a_2<AuthSessionStore> authSessionIdRepositoryProvider) {
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert authSessionIdRepositoryProvider != null;
        this.authSessionIdRepositoryProvider = authSessionIdRepositoryProvider;
    }

    public static b_2<GoogleAuthRepositoryImpl> create(a_2<KinoteatrAuthApiService> apiServiceProvider, a_2<AuthSessionStore> authSessionIdRepositoryProvider) {
        return new GoogleAuthRepositoryFactory(apiServiceProvider, authSessionIdRepositoryProvider);
    }
}
