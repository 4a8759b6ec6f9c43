/*
 * Supplies an AuthNavigator by passing the router from routerProvider to
 * CiceroneModule.provideAuthRouter, and rejects a null result with the standard provider message.
 */
package ru.rambler.kinoteatr_auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.terrakok.cicerone.Router;
import ru.rambler.kinoteatr_auth.navigation.AuthNavigator;

public final class AuthRouterFactory implements Factory<AuthNavigator> {
    private final CiceroneModule module;

    private final Provider<Router> routerProvider;


    @Override
    public AuthNavigator get() {
        return Preconditions.checkNotNull(module.provideAuthRouter(routerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The asserts check for null only when Java assertions are enabled.
     */
    public AuthRouterFactory(CiceroneModule module, Provider<Router> routerProvider) {
        assert module != null;
        this.module = module;
        assert routerProvider != null;
        this.routerProvider = routerProvider;
    }

    public static Factory<AuthNavigator> create(CiceroneModule module, Provider<Router> routerProvider) {
        return new AuthRouterFactory(module, routerProvider);
    }
}
