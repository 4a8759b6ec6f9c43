/*
 * Dagger members injector for FeaturedFragment3. Each time injectMembers runs, it calls get() on
 * its three providers and assigns the results to the fragment's presenter, settings and binder
 * fields. The static create method only wraps the constructor.
 */
package ru.rambler.kassa.sdk.featured;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.kassa.sdk.config.AppConfig;
import ru.rambler.kassa.sdk.providers.ScheduleRefreshPresenter;
import ru.rambler.kassa.sdk.ui3.BannerController;

public final class ScreenMembersInjector implements MembersInjector<FeaturedFragment3> {
  private final Provider<ScheduleRefreshPresenter> serviceProvider;
  private final Provider<AppConfig> trackerProvider;
  private final Provider<BannerController> routerProvider;

  public ScreenMembersInjector(Provider<ScheduleRefreshPresenter> serviceProvider, Provider<AppConfig> trackerProvider, Provider<BannerController> routerProvider) {  
    // These checks run only with assertions enabled; with them off, a null provider is stored and
    // fails when injectMembers calls get().
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<FeaturedFragment3> create(Provider<ScheduleRefreshPresenter> serviceProvider, Provider<AppConfig> trackerProvider, Provider<BannerController> routerProvider) {    return new ScreenMembersInjector(serviceProvider, trackerProvider, routerProvider);
  }

  /**
   * Rejects a null target up front, so no provider is called for it.
   */
  @Override
  public void injectMembers(FeaturedFragment3 instance) {    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = serviceProvider.get();
    // settings is filled with the AppConfig from trackerProvider, and binder with the
    // BannerController from routerProvider.
    instance.settings = trackerProvider.get();
    instance.binder = routerProvider.get();
  }
}
