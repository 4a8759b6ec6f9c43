package ru.rambler.buyticket.discount;

import c.a.g;

import f.c.f_2;
import f.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.rambler.buyticket.data.scheduler.ComboBannerSource;

public final class DiscountBannerProvider {

  private final ComboBannerSource config;

  public DiscountBannerProvider(ComboBannerSource discountBannerConfig) {
    config = discountBannerConfig;
  }

  // Emits a single placeholder banner when the banner is enabled, otherwise an empty list.
  public d_2<List<BannerItem>> getBanners() {
    // The enabled flag is read once per subscription, so each subscriber sees the current setting.
    return config.isComboBannerEnabled()
        .b(new f_2<Boolean, d_2<List<BannerItem>>>() {
          @Override
          public d_2<List<BannerItem>> call(final Boolean enabled) {
            // The list is built lazily and a fresh list is made for each emission.
            return d_2.a(new Callable<List<BannerItem>>() {
              @Override
              public List<BannerItem> call() {
                return enabled ? createPlaceholderList() : g.a();
              }
            });
          }
        });
  }

  /**
   * Returns a new mutable list holding the one shared placeholder instance.
   */
  private List<BannerItem> createPlaceholderList() {
    List<BannerItem> list = new ArrayList<>();
    list.add(BannerItem.PlaceholderBanner.INSTANCE);
    return list;
  }


}
