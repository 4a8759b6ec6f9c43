/*
 * Fills the binder field of EventPosterViewHolder from a Provider; injectMembers is the entry
 * point and simply delegates to injectBinder.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.movies.holder;

import javax.inject.Provider;

import dagger.MembersInjector;
import ru.rambler.popcorn.sdk.presentation.binders.EventItemPosterBinder;

public final class EventPosterViewHolder_MembersInjector implements MembersInjector<EventPosterViewHolder> {

    private final Provider<EventItemPosterBinder> binderProvider;

    public EventPosterViewHolder_MembersInjector(Provider<EventItemPosterBinder> binderProvider) {
        // Checked only when assertions are enabled.
        assert binderProvider != null;
        this.binderProvider = binderProvider;
    }

    public void injectBinder(EventPosterViewHolder instance) {
        // A null holder is rejected with NullPointerException before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked anew on each call, so whether holders share a binder depends on
        // that provider's scope.
        instance.binder = binderProvider.get();
    }

    @Override
    public void injectMembers(EventPosterViewHolder instance) {
        injectBinder(instance);
    }

    public static MembersInjector<EventPosterViewHolder> create(
            Provider<EventItemPosterBinder> binderProvider) {
        return new EventPosterViewHolder_MembersInjector(binderProvider);
    }
}
