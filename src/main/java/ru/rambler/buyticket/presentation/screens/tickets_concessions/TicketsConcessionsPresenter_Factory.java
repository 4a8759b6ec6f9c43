/*
 * Builds a TicketsConcessionsPresenter from providers of the network state manager, the order
 * interactor and the resource provider. It then runs the members injector on the new presenter so
 * that preferences and resources are set. Each get call queries every provider again and returns a
 * new presenter instance. create is the static entry point that builds the factory.
 */
package ru.rambler.buyticket.presentation.screens.tickets_concessions;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.payment.OrderInteractor;

public final class TicketsConcessionsPresenter_Factory implements Factory<TicketsConcessionsPresenter> {
    private final MembersInjector<TicketsConcessionsPresenter> membersInjector;

    private final Provider<NetworkStateManager> networkStateProvider;

    private final Provider<OrderInteractor> repositoryProvider;

    private final Provider<ResourceProvider> resourcesProvider;

    public TicketsConcessionsPresenter_Factory(MembersInjector<TicketsConcessionsPresenter> membersInjector,
                                               Provider<NetworkStateManager> networkStateProvider,
                                               Provider<OrderInteractor> repositoryProvider,
                                               Provider<ResourceProvider> resourcesProvider) {
        // These asserts check for null only when Java assertions are enabled; otherwise a null
        // provider goes unnoticed until get runs.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert networkStateProvider != null;
        this.networkStateProvider = networkStateProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public TicketsConcessionsPresenter get() {
        // Construction comes first and field injection second, so the constructor cannot rely on
        // fields this injector sets.
        return MembersInjectors.injectMembers(
                membersInjector,
                new TicketsConcessionsPresenter(
                        networkStateProvider.get(), repositoryProvider.get(), resourcesProvider.get()));
    }

    public static Factory<TicketsConcessionsPresenter> create(
            MembersInjector<TicketsConcessionsPresenter> membersInjector,
            Provider<NetworkStateManager> networkStateProvider,
            Provider<OrderInteractor> repositoryProvider,
            Provider<ResourceProvider> resourcesProvider) {
        return
                new TicketsConcessionsPresenter_Factory(
                        membersInjector,
                        networkStateProvider,
                        repositoryProvider,
                        resourcesProvider);
    }
}
