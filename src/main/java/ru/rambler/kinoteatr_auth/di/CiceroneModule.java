package ru.rambler.kinoteatr_auth.di;

import c.e.b.h;
import ru.a.a.a_2;
import ru.a.a.b_2;
import ru.a.a.e_2;
import ru.a.a.f_2;
import ru.rambler.kinoteatr_auth.navigation.AuthNavigator;
import ru.rambler.kinoteatr_auth.navigation.AuthNavigatorImpl;

/**
 * Supplies the router and navigator holder taken from one shared cicerone, so navigation commands
 * and the attached navigator meet in the same object.
 */
public final class CiceroneModule {

    private final b_2<f_2> cicerone;

    public final f_2 getRouter() {
        a_2 router = this.cicerone.b();
        h.a(router, "cicerone.router");
        // The cast relies on the cicerone having been created with f_2 as its router type, which
        // the constructor's generic parameter enforces.
        return (f_2) router;
    }

    public final e_2 getNavigatorHolder() {
        e_2 navigatorHolder = this.cicerone.a();
        h.a(navigatorHolder, "cicerone.navigatorHolder");
        return navigatorHolder;
    }

    /**
     * Each call wraps the given router in a new AuthNavigatorImpl; no instance is cached here.
     */
    public final AuthNavigator provideAuthRouter(f_2 router) {
        h.b(router, "router");
        return (AuthNavigator) (new AuthNavigatorImpl(router));
    }

    public CiceroneModule(b_2<f_2> cicerone) {
        h.b(cicerone, "cicerone");
        this.cicerone = cicerone;
    }
}
