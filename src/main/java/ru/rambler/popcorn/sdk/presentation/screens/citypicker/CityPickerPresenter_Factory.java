/*
 * Builds a new CityPickerPresenter on each get(): it takes a network state manager, a cities
 * request and a city repository from their providers, passes them to the constructor in that
 * order, and then runs the members injector on the new instance before returning it.
 */
package ru.rambler.popcorn.sdk.presentation.screens.citypicker;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.domain.cities.CitiesRequest;

public final class CityPickerPresenter_Factory implements Factory<CityPickerPresenter> {
  /**
   * Applied only after construction, so nothing it sets is available inside the presenter's
   * constructor.
   */
  private final MembersInjector<CityPickerPresenter> membersInjector;

  private final Provider<NetworkStateManager> networkStateProvider;

  private final Provider<CitiesRequest> repositoryProvider;

  private final Provider<CityRepository> storeProvider;

  public CityPickerPresenter_Factory(
      MembersInjector<CityPickerPresenter> membersInjector,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<CitiesRequest> repositoryProvider,
      Provider<CityRepository> storeProvider) {
    // These asserts check only when JVM assertions are on; otherwise a null provider shows up as a
    // NullPointerException at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public CityPickerPresenter get() {
    // Provider order must match the constructor: network state, cities request, then the
    // selected-city store.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CityPickerPresenter(
            networkStateProvider.get(), repositoryProvider.get(), storeProvider.get()));
  }

  /**
   * Static entry point equal to the constructor, with no checks of its own.
   */
  public static Factory<CityPickerPresenter> create(
      MembersInjector<CityPickerPresenter> membersInjector,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<CitiesRequest> repositoryProvider,
      Provider<CityRepository> storeProvider) {
    return new CityPickerPresenter_Factory(
        membersInjector, networkStateProvider, repositoryProvider, storeProvider);
  }
}
