/*
 * Fills the splash fragment's location permissions and city locator fields from two providers.
 * injectMembers delegates to injectFields, which asks each provider once per call. The constructor
 * checks the providers only with assertions, which run only when assertions are enabled.
 */
package ru.rambler.popcorn.sdk.presentation.screens.presenter;

import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.location.repository.LocationPermissions;

public final class SplashFragment_MembersInjector implements dagger.MembersInjector<SplashFragment> {
  private final javax.inject.Provider<LocationPermissions> prefsProvider;
  private final javax.inject.Provider<CityLocator> locatorProvider;

  @Override
  public void injectMembers(SplashFragment instance) {
    injectFields(instance);
  }

  public SplashFragment_MembersInjector(javax.inject.Provider<LocationPermissions> prefsProvider,
      javax.inject.Provider<CityLocator> locatorProvider) {
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert locatorProvider != null;
    this.locatorProvider = locatorProvider;
  }

  public static dagger.MembersInjector<SplashFragment> create(javax.inject.Provider<LocationPermissions> prefsProvider,
      javax.inject.Provider<CityLocator> locatorProvider) {
    return new SplashFragment_MembersInjector(prefsProvider, locatorProvider);
  }

  public void injectFields(SplashFragment instance) {
    // A null fragment throws before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.prefs = prefsProvider.get();
    instance.locator = locatorProvider.get();
  }
}
