/*
 * Dagger factory that builds a new CategoriesPresenter on every get. Each constructor argument is
 * pulled from its provider at that moment, and members injection then runs on the instance. create
 * is the static entry that wraps the five providers. The constructor asserts that each provider is
 * non-null, which takes effect only when Java assertions are enabled.
 */
package ru.rambler.popcorn.sdk.presentation.screens.categories;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.domain.interactor.TabsUseCase;

public final class CategoriesPresenterFactory implements Factory<CategoriesPresenter> {
    private final MembersInjector<CategoriesPresenter> membersInjector;
    private final Provider<NetworkStateManager> networkStateProvider;
    private final Provider<CityRepository> repositoryProvider;
    private final Provider<TabsUseCase> useCaseProvider;
    private final Provider<CategoriesManager> errorDispatcherProvider;

    @Override
    public CategoriesPresenter get() {
        // Nothing is cached here, so each call yields a separate presenter; whether dependencies
        // are shared depends on the providers.
        return newPresenter();
    }

    public CategoriesPresenterFactory(MembersInjector<CategoriesPresenter> membersInjector,
                                      Provider<NetworkStateManager> networkStateProvider,
                                      Provider<CityRepository> repositoryProvider,
                                      Provider<TabsUseCase> useCaseProvider,
                                      Provider<CategoriesManager> errorDispatcherProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert networkStateProvider != null;
        this.networkStateProvider = networkStateProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
        assert errorDispatcherProvider != null;
        this.errorDispatcherProvider = errorDispatcherProvider;
    }

    public CategoriesPresenter newPresenter() {
        // The constructor runs first and members injection fills fields afterwards, so the
        // constructor cannot rely on injected fields.
        return MembersInjectors.injectMembers(
            membersInjector,
            new CategoriesPresenter(
                networkStateProvider.get(),
                repositoryProvider.get(),
                useCaseProvider.get(),
                errorDispatcherProvider.get()));
    }

    public static Factory<CategoriesPresenter> create(MembersInjector<CategoriesPresenter> membersInjector,
                                                  Provider<NetworkStateManager> networkStateProvider,
                                                  Provider<CityRepository> repositoryProvider,
                                                  Provider<TabsUseCase> useCaseProvider,
                                                  Provider<CategoriesManager> errorDispatcherProvider) {
        return new CategoriesPresenterFactory(
            membersInjector,
            networkStateProvider,
            repositoryProvider,
            useCaseProvider,
            errorDispatcherProvider);
    }
}
