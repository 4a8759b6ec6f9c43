/*
 * Builds SearchPresenter instances for dependency injection. Each get() takes a SessionManager,
 * CityRepository, NetworkStateManager and SearchService from its providers, constructs a new
 * presenter and then runs the members injector on it. The static create() wires the five arguments
 * into a factory, and the constructor only stores them.
 */
package ru.rambler.kassa.sdk.global_search.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.SearchService;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

/**
 * Factory of creating instances of SearchPresenter.
 */
public final class SearchPresenterFactory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> membersInjector;
  private final Provider<SessionManager> sessionProvider;
  private final Provider<CityRepository> geoProvider;
  private final Provider<NetworkStateManager> networkStateProvider;
  private final Provider<SearchService> searchServiceProvider;

  public SearchPresenterFactory(MembersInjector<SearchPresenter> membersInjector, Provider<SessionManager> sessionProvider,
                                Provider<CityRepository> geoProvider,
                                Provider<NetworkStateManager> networkStateProvider,
                                Provider<SearchService> searchServiceProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored as
    // is and fails with a NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert geoProvider != null;
    this.geoProvider = geoProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert searchServiceProvider != null;
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override
  public SearchPresenter get() {
    // Each call yields a new presenter. Whether the dependencies are shared depends on what each
    // Provider returns.
    final SearchPresenter instance = new SearchPresenter(sessionProvider.get(), geoProvider.get(),
        networkStateProvider.get(), searchServiceProvider.get());
    // Field and method injection happen after construction, so the constructor cannot use injected
    // members. The same instance is returned.
    return MembersInjectors.injectMembers(membersInjector, instance);
  }

  public static Factory<SearchPresenter> create(MembersInjector<SearchPresenter> membersInjector,
                                                Provider<SessionManager> sessionProvider,
                                                Provider<CityRepository> geoProvider,
                                                Provider<NetworkStateManager> networkStateProvider,
                                                Provider<SearchService> searchServiceProvider) {
    return new SearchPresenterFactory(membersInjector, sessionProvider, geoProvider,
        networkStateProvider, searchServiceProvider);
  }
}
