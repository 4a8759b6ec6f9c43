/*
 * Supplies the CiceroneModule's navigator holder and rejects a null value with the standard
 * provider message.
 */
package ru.rambler.kinoteatr_auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.terrakok.cicerone.NavigatorHolder;

public final class NavigatorHolderFactory implements Factory<NavigatorHolder> {
    private final CiceroneModule module;


    @Override
    public NavigatorHolder get() {
        return Preconditions.checkNotNull(module.getNavigatorHolder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public NavigatorHolderFactory(CiceroneModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<NavigatorHolder> create(CiceroneModule module) {
        return new NavigatorHolderFactory(module);
    }
}
