package ru.rambler.kinoteatr_auth.remote;

import b.a.b_2;
import javax.a.a_2;
import ru.rambler.kinoteatr_auth.AuthSessionStore;
import ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService;

/**
 * Builds a new LoginRepositoryImpl on every get(). Both dependencies are pulled from their
 * providers at call time.
 */
public final class LoginRepositoryFactory implements b_2 {

    private final a_2<KinoteatrAuthApiService> apiServiceProvider;

    private final a_2<AuthSessionStore> authSessionIdRepositoryProvider;

    @Override
    public Object a() {
        return get();
    }

    public LoginRepositoryImpl get() {
        return new LoginRepositoryImpl(apiServiceProvider.a(), authSessionIdRepositoryProvider.a());
    }

    public LoginRepositoryFactory(a_2<KinoteatrAuthApiService> apiServiceProvider, a_2<AuthSessionStore> authSessionIdRepositoryProvider) {
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert authSessionIdRepositoryProvider != null;
        this.authSessionIdRepositoryProvider = authSessionIdRepositoryProvider;
    }

    public static b_2<LoginRepositoryImpl> create(a_2<KinoteatrAuthApiService> apiServiceProvider, a_2<AuthSessionStore> authSessionIdRepositoryProvider) {
        return new LoginRepositoryFactory(apiServiceProvider, authSessionIdRepositoryProvider);
    }
}
