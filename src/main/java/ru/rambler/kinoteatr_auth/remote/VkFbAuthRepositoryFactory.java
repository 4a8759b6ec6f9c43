package ru.rambler.kinoteatr_auth.remote;

import b.a.b_2;
import javax.a.a_2;
import ru.rambler.kinoteatr_auth.AuthSessionStore;
import ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService;

/**
 * Builds a new VkFbAuthRepositoryImpl on every get(). Both dependencies are pulled from their
 * providers at that moment, so nothing is cached here.
 */
public final class VkFbAuthRepositoryFactory implements b_2 {

    private final a_2<KinoteatrAuthApiService> apiServiceProvider;

    private final a_2<AuthSessionStore> authSessionIdRepositoryProvider;

    @Override
    public Object a() {
        return get();
    }

    public VkFbAuthRepositoryImpl get() {
        return new VkFbAuthRepositoryImpl(apiServiceProvider.a(), authSessionIdRepositoryProvider.a());
    }

    public VkFbAuthRepositoryFactory(a_2<KinoteatrAuthApiService> apiServiceProvider, a_2<AuthSessionStore> authSessionIdRepositoryProvider) {
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert authSessionIdRepositoryProvider != null;
        this.authSessionIdRepositoryProvider = authSessionIdRepositoryProvider;
    }

    public static b_2<VkFbAuthRepositoryImpl> create(a_2<KinoteatrAuthApiService> apiServiceProvider, a_2<AuthSessionStore> authSessionIdRepositoryProvider) {
        return new VkFbAuthRepositoryFactory(apiServiceProvider, authSessionIdRepositoryProvider);
    }
}
