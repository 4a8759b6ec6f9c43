/*
 * Fills the activity's ticket repository field from a provider. create builds the injector, and
 * injectMembers casts its argument to the activity and hands it to injectActivity, which reads the
 * provider once per call.
 */
package ru.rambler.buyticket.presentation.screens.tickets.bonus_ticket;

import ru.rambler.buyticket.ticketloader.cache.TicketRepository;

public final class AddBonusTicketActivityMembersInjector implements dagger.MembersInjector {
    private final javax.inject.Provider<TicketRepository> ticketsInteractorProvider;

    public AddBonusTicketActivityMembersInjector(javax.inject.Provider<TicketRepository> ticketsInteractorProvider) {
        // The assert only runs when assertions are enabled, so otherwise a null provider gets
        // through and only fails at injection.
        assert ticketsInteractorProvider != null;
        this.ticketsInteractorProvider = ticketsInteractorProvider;
    }

    public static dagger.MembersInjector<AddBonusTicketActivity> create(javax.inject.Provider<TicketRepository> ticketsInteractorProvider) {
        return new AddBonusTicketActivityMembersInjector(ticketsInteractorProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // An argument that is not an AddBonusTicketActivity fails here with ClassCastException.
        injectActivity((AddBonusTicketActivity) instance);
    }

    public void injectActivity(AddBonusTicketActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injection calls get again, so whether activities share one repository depends
            // on the provider's scope.
            instance.ticketsInteractor = this.ticketsInteractorProvider.get();
        }
    }
}
