/*
 * Dagger factory that makes a new DiscountBannerProvider on each get(). It takes the
 * ComboBannerSource from the injected provider at that moment, not at construction.
 */
package ru.rambler.buyticket.discount;

import ru.rambler.buyticket.data.scheduler.ComboBannerSource;

public final class DiscountBannerProviderFactory implements dagger.internal.Factory<DiscountBannerProvider> {
  private final javax.inject.Provider<ComboBannerSource> configProvider;

  public DiscountBannerProviderFactory(javax.inject.Provider<ComboBannerSource> configProvider) {
    // Only checked when assertions are enabled; otherwise a null provider fails later, in get().
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public DiscountBannerProvider get() {
    DiscountBannerProvider result = new DiscountBannerProvider(configProvider.get());
    return result;
  }

  /**
   * Static entry point for generated component code; it does the same as calling the constructor.
   */
  public static dagger.internal.Factory<DiscountBannerProvider> create(javax.inject.Provider<ComboBannerSource> configProvider) {
    return new DiscountBannerProviderFactory(configProvider);
  }
}
