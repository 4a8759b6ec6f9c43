/*
 * Dagger-style members injector that fills the presenter field of SessionsView.SessionHolder from
 * a ResultHolder provider. create wraps the constructor, and injectMembers delegates to
 * injectHolder, which asks the provider for a value on each call.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.carousel;

import javax.inject.Provider;

import dagger.MembersInjector;

import ru.rambler.popcorn.sdk.ResultHolder;

public final class SessionHolderInjector implements MembersInjector<SessionsView.SessionHolder> {
    private final Provider<ResultHolder> provider;

    public SessionHolderInjector(Provider<ResultHolder> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<SessionsView.SessionHolder> create(Provider<ResultHolder> provider) {
        return new SessionHolderInjector(provider);
    }

    @Override
    public void injectMembers(SessionsView.SessionHolder instance) {
        injectHolder(instance);
    }

    public void injectHolder(SessionsView.SessionHolder instance) {
        // A null holder is rejected with NullPointerException rather than skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = provider.get();
    }
}
