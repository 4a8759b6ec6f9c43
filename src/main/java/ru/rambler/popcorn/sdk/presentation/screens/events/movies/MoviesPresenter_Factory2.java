/*
 * Builds MoviesPresenter2 instances for dependency injection. It holds one Provider per
 * constructor argument plus a MembersInjector. Each get asks every provider for a value,
 * constructs a new presenter, and then runs the members injector on it, so no instance is cached
 * here.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.movies;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.domain.interactor.NowMoviesUseCase;
import ru.rambler.popcorn.sdk.presentation.screens.categories.CategoriesManager;

public final class MoviesPresenter_Factory2 implements Factory<MoviesPresenter2> {

    /**
     * Applied after construction, so injected fields are not yet set while the MoviesPresenter2
     * constructor runs.
     */
    private final MembersInjector<MoviesPresenter2> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<CityRepository> cityRepositoryProvider;
    private final Provider<NetworkStateManager> networkStateManagerProvider;
    private final Provider<NowMoviesUseCase> nowMoviesUseCaseProvider;
    private final Provider<CategoriesManager> categoriesManagerProvider;

    public MoviesPresenter_Factory2(
            MembersInjector<MoviesPresenter2> membersInjector,
            Provider<Context> contextProvider,
            Provider<CityRepository> cityRepositoryProvider,
            Provider<NetworkStateManager> networkStateManagerProvider,
            Provider<NowMoviesUseCase> nowMoviesUseCaseProvider,
            Provider<CategoriesManager> categoriesManagerProvider) {
        // These asserts check only when the JVM runs with assertions enabled; otherwise a null
        // provider is stored and fails later, at its first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert cityRepositoryProvider != null;
        this.cityRepositoryProvider = cityRepositoryProvider;
        assert networkStateManagerProvider != null;
        this.networkStateManagerProvider = networkStateManagerProvider;
        assert nowMoviesUseCaseProvider != null;
        this.nowMoviesUseCaseProvider = nowMoviesUseCaseProvider;
        assert categoriesManagerProvider != null;
        this.categoriesManagerProvider = categoriesManagerProvider;
    }

    /**
     * Providers are called once each per call, in constructor-argument order: context, city
     * repository, network state, use case, categories manager. The single CategoriesManager value
     * is both passed to the base class and kept by the presenter.
     */
    public MoviesPresenter2 createInstance() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new MoviesPresenter2(
                        contextProvider.get(),
                        cityRepositoryProvider.get(),
                        networkStateManagerProvider.get(),
                        nowMoviesUseCaseProvider.get(),
                        categoriesManagerProvider.get()));
    }

    /**
     * Every call yields a distinct presenter; caching, if any, is left to whoever holds this
     * factory.
     */
    @Override
    public MoviesPresenter2 get() {
        return createInstance();
    }

    /**
     * Static entry point equal to calling the constructor, so all arguments are expected to be
     * non-null.
     */
    public static Factory<MoviesPresenter2> create(
            MembersInjector<MoviesPresenter2> membersInjector,
            Provider<Context> contextProvider,
            Provider<CityRepository> cityRepositoryProvider,
            Provider<NetworkStateManager> networkStateManagerProvider,
            Provider<NowMoviesUseCase> nowMoviesUseCaseProvider,
            Provider<CategoriesManager> categoriesManagerProvider) {
        return new MoviesPresenter_Factory2(membersInjector, contextProvider, cityRepositoryProvider, networkStateManagerProvider, nowMoviesUseCaseProvider, categoriesManagerProvider);
    }
}
