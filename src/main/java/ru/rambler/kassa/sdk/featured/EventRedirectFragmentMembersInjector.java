/*
 * Fills EventRedirectFragment's presenter field from a Provider when the component injects the
 * fragment. create is the static entry point that wraps a provider in this injector.
 */
package ru.rambler.kassa.sdk.featured;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.rambler.kassa.sdk.providers.EventPresenter;

/**
 * Sets the fragment's presenter, a fresh one per injection.
 */
public final class EventRedirectFragmentMembersInjector implements MembersInjector<EventRedirectFragment> {
    private final Provider<EventPresenter> presenterProvider;

    public EventRedirectFragmentMembersInjector(Provider<EventPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EventRedirectFragment> create(Provider<EventPresenter> presenterProvider) {
        return new EventRedirectFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EventRedirectFragment instance) {
        // A null fragment fails at once with a message, before any field write is tried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Writes the package-private field directly, which needs this class to be in the
        // fragment's package.
        instance.presenter = presenterProvider.get();
    }
}
