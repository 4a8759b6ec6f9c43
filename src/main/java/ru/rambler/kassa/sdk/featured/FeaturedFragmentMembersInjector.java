/*
 * Fills the three injected fields of a FeaturedFragment from providers. The constructor, or the
 * static create factory, keeps one provider per field. injectMembers asks each provider for a
 * value and assigns presenter, config and banner controller in that order.
 */
package ru.rambler.kassa.sdk.featured;

import ru.rambler.kassa.sdk.config.AppConfig;
import ru.rambler.kassa.sdk.providers.ScheduleRefreshPresenter;
import ru.rambler.kassa.sdk.ui3.BannerController;

public final class FeaturedFragmentMembersInjector implements dagger.MembersInjector<FeaturedFragment> {
  private final javax.inject.Provider<ScheduleRefreshPresenter> presenterProvider;
  private final javax.inject.Provider<AppConfig> locationProviderProvider;
  private final javax.inject.Provider<BannerController> imageLoaderProvider;

  public FeaturedFragmentMembersInjector(javax.inject.Provider<ScheduleRefreshPresenter> presenterProvider,
      javax.inject.Provider<AppConfig> locationProviderProvider,
      javax.inject.Provider<BannerController> imageLoaderProvider) {  
    // These checks run only when assertions are enabled at runtime; otherwise a null provider is
    // stored and fails later, inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert locationProviderProvider != null;
    this.locationProviderProvider = locationProviderProvider;  
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static dagger.MembersInjector<FeaturedFragment> create(javax.inject.Provider<ScheduleRefreshPresenter> presenterProvider,
      javax.inject.Provider<AppConfig> locationProviderProvider,
      javax.inject.Provider<BannerController> imageLoaderProvider) {  return new FeaturedFragmentMembersInjector(presenterProvider, locationProviderProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(FeaturedFragment instance) {  if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether fragments share instances depends on each
    // provider.
    instance.presenter = presenterProvider.get();
    instance.locationProvider = locationProviderProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }
}
