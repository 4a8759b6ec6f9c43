/*
 * Wraps one Cicerone instance and exposes its router and navigator holder to the provider
 * factories in this package. It also builds an AuthNavigator over a given router. The router and
 * the holder come from the same Cicerone, so commands sent through the router reach whichever
 * navigator is set on the holder.
 */
package ru.rambler.kinoteatr_auth.di;

import kotlin.jvm.internal.Intrinsics;
import ru.terrakok.cicerone.BaseRouter;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;
import ru.rambler.kinoteatr_auth.navigation.AuthNavigator;
import ru.rambler.kinoteatr_auth.navigation.AuthNavigatorImpl;

public final class CiceroneModule {

    private final Cicerone<Router> cicerone;

    /**
     * Fails with an exception if the cicerone returns no router.
     */
    public final Router getRouter() {
        BaseRouter router = this.cicerone.getRouter();
        Intrinsics.checkExpressionValueIsNotNull(router, "cicerone.router");
        // The cast relies on the cicerone having been created with Router as its router type, which
        // the constructor's generic parameter enforces.
        return (Router) router;
    }

    public final NavigatorHolder getNavigatorHolder() {
        NavigatorHolder navigatorHolder = this.cicerone.getNavigatorHolder();
        Intrinsics.checkExpressionValueIsNotNull(navigatorHolder, "cicerone.navigatorHolder");
        return navigatorHolder;
    }

    /**
     * Creates a new AuthNavigatorImpl on every call and keeps no reference to it.
     */
    public final AuthNavigator provideAuthRouter(Router router) {
        Intrinsics.checkParameterIsNotNull(router, "router");
        return (AuthNavigator) (new AuthNavigatorImpl(router));
    }

    public CiceroneModule(Cicerone<Router> cicerone) {
        Intrinsics.checkParameterIsNotNull(cicerone, "cicerone");
        this.cicerone = cicerone;
    }
}
