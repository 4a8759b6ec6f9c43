/*
 * Supplies the CiceroneModule's router and rejects a null value with the standard provider
 * message.
 */
package ru.rambler.kinoteatr_auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.terrakok.cicerone.Router;

public final class RouterFactory implements Factory<Router> {
    private final CiceroneModule module;


    /**
     * Reads from the module on each call, and this factory caches nothing.
     */
    public Router get() {
        return Preconditions.checkNotNull(module.getRouter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public RouterFactory(CiceroneModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<Router> create(CiceroneModule module) {
        return new RouterFactory(module);
    }
}
