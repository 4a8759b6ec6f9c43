package ru.rambler.kinoteatr_auth.di;

import b.a.b_2;
import b.a.d_2;
import ru.a.a.f_2;

/**
 * Provider for the cicerone router. A null from the module is rejected with the given message.
 */
public final class RouterFactory implements b_2 {
    private final CiceroneModule module;

    @Override
    public Object a() {
        return get();
    }

    public f_2 get() {
        return d_2.a(module.getRouter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public RouterFactory(CiceroneModule module) {
        assert module != null;
        this.module = module;
    }

    public static b_2<f_2> create(CiceroneModule module) {
        return new RouterFactory(module);
    }
}
