// Stand-in for the unserved Cicerone library (ru.terrakok.cicerone): one router and the holder its commands reach.
package ru.terrakok.cicerone;

public class Cicerone<T extends BaseRouter> {
    private final T router;

    private Cicerone(T router) {
        this.router = router;
    }

    public NavigatorHolder getNavigatorHolder() {
        return router.getCommandBuffer();
    }

    public T getRouter() {
        return router;
    }

    public static Cicerone<Router> create() {
        return new Cicerone<>(new Router());
    }
}
