/*
 * Dagger members injector that fills BaseDrawerActivity.cityStore from a CityRepository provider,
 * calling get() once per injection.
 */
package ru.rambler.kassa.sdk.common.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.rambler.kassa.sdk.geo.location.CityRepository;

public final class CityStoreInjector implements MembersInjector {

  @Override
  public void injectMembers(Object instance) {
    // The raw interface takes Object, so any instance that is not a BaseDrawerActivity fails here
    // with ClassCastException.
    injectCityStore((BaseDrawerActivity) instance);
  }

  private final Provider<CityRepository> cityStore;

  public CityStoreInjector(Provider<CityRepository> cityStore) {
    assert cityStore != null;
    this.cityStore = cityStore;
  }

  public static MembersInjector<BaseDrawerActivity> create(Provider<CityRepository> cityStore) {
    return new CityStoreInjector(cityStore);
  }

  public void injectCityStore(BaseDrawerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cityStore = cityStore.get();
  }
}
