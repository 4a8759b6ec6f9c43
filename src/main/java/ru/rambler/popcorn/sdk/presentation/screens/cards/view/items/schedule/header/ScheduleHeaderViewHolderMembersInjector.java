/*
 * Fills the presenter field of a ScheduleHeaderViewHolder from a Provider; the holder triggers
 * this through the component's inject call in its constructor. create and the constructor both
 * take the provider, and injectMembers asks it for an instance on each call.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.schedule.header;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.popcorn.sdk.ResultHolder;

public final class ScheduleHeaderViewHolderMembersInjector implements MembersInjector<ScheduleHeaderViewHolder> {
    private final Provider<ResultHolder> presenterProvider;

    public ScheduleHeaderViewHolderMembersInjector(Provider<ResultHolder> presenterProvider) {
        // This check runs only when assertions are enabled; otherwise a null provider fails later,
        // in injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ScheduleHeaderViewHolder> create(Provider<ResultHolder> presenterProvider) {
        return new ScheduleHeaderViewHolderMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ScheduleHeaderViewHolder instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get once per holder; whether holders share one instance depends on the provider's
        // binding.
        instance.presenter = presenterProvider.get();
    }

}
