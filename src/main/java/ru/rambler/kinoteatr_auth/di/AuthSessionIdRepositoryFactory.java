/*
 * Supplies the AuthSessionStore held by AuthSessionIdRepositoryModule and returns that same store
 * on every get, so all repositories given this provider share one session store.
 */
package ru.rambler.kinoteatr_auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rambler.kinoteatr_auth.AuthSessionStore;

public final class AuthSessionIdRepositoryFactory implements Factory<AuthSessionStore> {

    private final AuthSessionIdRepositoryModule module;

    public AuthSessionIdRepositoryFactory(AuthSessionIdRepositoryModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AuthSessionStore get() {
        // If the module was built with a null store, this throws NullPointerException on first use
        // rather than at construction.
        return Preconditions.checkNotNull(
                module.getAuthSessionIdRepository(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AuthSessionStore> create(AuthSessionIdRepositoryModule module) {
        return new AuthSessionIdRepositoryFactory(module);
    }
}
