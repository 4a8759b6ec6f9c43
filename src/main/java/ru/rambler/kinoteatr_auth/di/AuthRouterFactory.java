package ru.rambler.kinoteatr_auth.di;

import b.a.b_2;
import b.a.d_2;
import javax.a.a_2;
import ru.a.a.f_2;
import ru.rambler.kinoteatr_auth.navigation.AuthNavigator;

/**
 * Provider for AuthNavigator. The router is pulled from routerProvider on every get(), so each
 * navigator wraps whatever router that provider currently supplies.
 */
public final class AuthRouterFactory implements b_2 {
    private final CiceroneModule module;

    private final a_2<f_2> routerProvider;

    @Override
    public Object a() {
        return get();
    }

    public AuthNavigator get() {
        // A null from provideAuthRouter is rejected with the given message.
        return d_2.a(module.provideAuthRouter(routerProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public AuthRouterFactory(CiceroneModule module, a_2<f_2> routerProvider) {
        assert module != null;
        this.module = module;
        assert routerProvider != null;
        this.routerProvider = routerProvider;
    }

    public static b_2<AuthNavigator> create(CiceroneModule module, a_2<f_2> routerProvider) {
        return new AuthRouterFactory(module, routerProvider);
    }
}
