/*
 * Dagger members injector that fills CinemaListFragment's package-private presenter field from a
 * Provider each time injectMembers is called.
 */
package ru.rambler.kassa.sdk.featured;

import ru.rambler.kassa.sdk.providers.CityListPresenter;

public final class CinemaListFragmentMembersInjector implements dagger.MembersInjector<CinemaListFragment> {
  private final javax.inject.Provider<CityListPresenter> presenterProvider;

  public CinemaListFragmentMembersInjector(javax.inject.Provider<CityListPresenter> presenterProvider) {  
    // Checked only when Java assertions are enabled; otherwise a null provider fails later, on
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<CinemaListFragment> create(javax.inject.Provider<CityListPresenter> presenterProvider) {  
    return new CinemaListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CinemaListFragment instance) {  
    injectFields(instance);
  }

  public void injectFields(CinemaListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() on each injection; whether that yields a new or a shared presenter depends on
    // the provider's binding.
    instance.presenter = presenterProvider.get();
  }


}
