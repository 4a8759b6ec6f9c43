package ru.rambler.buyticket.discount;

import ru.rambler.buyticket.data.scheduler.ComboBannerSource;

/**
 * Builds a new provider on each call; the source is fetched from its provider at that moment.
 */
public final class DiscountBannerProviderFactory implements b.a.b_2<DiscountBannerProvider> {
  private final javax.a.a_2<ComboBannerSource> configProvider;

  public DiscountBannerProviderFactory(javax.a.a_2<ComboBannerSource> configProvider) {
    // Only checked when assertions are enabled; otherwise a null provider fails later, in a().
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public DiscountBannerProvider a() {
    DiscountBannerProvider result = new DiscountBannerProvider(configProvider.a());
    return result;
  }

  public static b.a.b_2<DiscountBannerProvider> create(javax.a.a_2<ComboBannerSource> configProvider) {
    return new DiscountBannerProviderFactory(configProvider);
  }
}
