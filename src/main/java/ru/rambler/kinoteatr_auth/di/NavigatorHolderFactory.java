package ru.rambler.kinoteatr_auth.di;

import b.a.b_2;
import b.a.d_2;
import ru.a.a.e_2;

/**
 * Provider for the navigator holder. Every get() asks the module again, so the result is always
 * the cicerone's own holder.
 */
public final class NavigatorHolderFactory implements b_2 {
    private final CiceroneModule module;

    @Override
    public Object a() {
        return get();
    }

    public e_2 get() {
        // A null from the module is rejected here with the given message instead of being passed
        // on.
        return d_2.a(module.getNavigatorHolder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public NavigatorHolderFactory(CiceroneModule module) {
        assert module != null;
        this.module = module;
    }

    public static b_2<e_2> create(CiceroneModule module) {
        return new NavigatorHolderFactory(module);
    }
}
