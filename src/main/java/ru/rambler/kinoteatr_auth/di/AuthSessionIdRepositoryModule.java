/*
 * Brings an AuthSessionStore created outside the dependency graph into it; the store is fixed at
 * construction and is read by AuthSessionIdRepositoryFactory.
 */
package ru.rambler.kinoteatr_auth.di;

import ru.rambler.kinoteatr_auth.AuthSessionStore;

public final class AuthSessionIdRepositoryModule {

    private final AuthSessionStore authSessionIdRepository;

    public final AuthSessionStore getAuthSessionIdRepository() {
        return this.authSessionIdRepository;
    }

    public AuthSessionIdRepositoryModule(AuthSessionStore authSessionIdRepository) {
        super();
        this.authSessionIdRepository = authSessionIdRepository;
    }
}
