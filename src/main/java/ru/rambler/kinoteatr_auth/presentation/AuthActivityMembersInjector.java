/*
 * Fills the AuthActivity's navigatorHolder field from the provider this injector was built with.
 * create and the constructor give the same kind of injector. Each injectMembers call asks the
 * provider again, so whether activities share one holder or get a fresh one depends on that
 * provider.
 */
package ru.rambler.kinoteatr_auth.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;

/**
 * Gives the activity the navigator holder its screens are shown through.
 */
public final class AuthActivityMembersInjector implements MembersInjector<AuthActivity> {
    private final Provider<NavigatorHolder> navigatorHolderProvider;

    public AuthActivityMembersInjector(Provider<NavigatorHolder> navigatorHolderProvider) {
        // The assert runs only when assertions are enabled; without them, a null provider passes
        // here and fails at the first injectMembers call instead.
        assert navigatorHolderProvider != null;
        this.navigatorHolderProvider = navigatorHolderProvider;
    }

    public static MembersInjector<AuthActivity> create(Provider<NavigatorHolder> navigatorHolderProvider) {
        return new AuthActivityMembersInjector(navigatorHolderProvider);
    }

    @Override
    public void injectMembers(AuthActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.navigatorHolder = navigatorHolderProvider.get();
    }
}
