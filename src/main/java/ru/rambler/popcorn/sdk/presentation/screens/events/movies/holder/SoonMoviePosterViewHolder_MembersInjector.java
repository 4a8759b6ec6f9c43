/*
 * Sets the binder field of SoonMoviePosterViewHolder from a Provider, with injectMembers
 * delegating to injectBinder.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.movies.holder;

import javax.inject.Provider;

import dagger.MembersInjector;
import ru.rambler.popcorn.sdk.presentation.binders.SoonMoviePosterBinder;

public final class SoonMoviePosterViewHolder_MembersInjector implements MembersInjector<SoonMoviePosterViewHolder> {

    private final Provider<SoonMoviePosterBinder> binderProvider;

    public SoonMoviePosterViewHolder_MembersInjector(Provider<SoonMoviePosterBinder> binderProvider) {
        // Enforced only when assertions are enabled.
        assert binderProvider != null;
        this.binderProvider = binderProvider;
    }

    public void injectBinder(SoonMoviePosterViewHolder instance) {
        // A null holder gets a NullPointerException with a fixed message, and the provider is not
        // called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A value is requested on every injection, so whether holders share one binder is up to
        // the provider's scope.
        instance.binder = binderProvider.get();
    }

    @Override
    public void injectMembers(SoonMoviePosterViewHolder instance) {
        injectBinder(instance);
    }

    public static MembersInjector<SoonMoviePosterViewHolder> create(
            Provider<SoonMoviePosterBinder> binderProvider) {
        return new SoonMoviePosterViewHolder_MembersInjector(binderProvider);
    }
}
