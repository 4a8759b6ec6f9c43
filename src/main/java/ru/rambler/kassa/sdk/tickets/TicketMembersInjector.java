/*
 * Dagger members injector that sets the presenter field of a TicketFragment from the provider
 * given at construction. Each injectMembers call asks the provider again, so whether fragments
 * share one presenter depends on how the provider is scoped.
 */
package ru.rambler.kassa.sdk.tickets;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.rambler.kassa.sdk.providers.TicketSwipePresenter;

public final class TicketMembersInjector implements MembersInjector<TicketFragment> {
    private final Provider<TicketSwipePresenter> componentProvider;

    public TicketMembersInjector(Provider<TicketSwipePresenter> presenter) {
        // The assert only fires when JVM assertions are enabled. Otherwise a null provider shows
        // up later, as a NullPointerException in injectMembers.
        assert presenter != null;
        this.componentProvider = presenter;
    }

    public static MembersInjector<TicketFragment> create(Provider<TicketSwipePresenter> presenter) {
        return new TicketMembersInjector(presenter);
    }

    @Override
    public void injectMembers(TicketFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = componentProvider.get();
    }
}
