/*
 * Turns the combo-banner switch from ComboBannerSource into a list of banners to show. The flag
 * arrives through flatMapObservable, so isComboBannerEnabled yields a single-value source. The
 * list is then built inside fromCallable once that value arrives, which keeps list creation lazy
 * until subscription.
 */
package ru.rambler.buyticket.discount;

import kotlin.collections.CollectionsKt;

import rx.functions.Func1;
import rx.Observable;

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
  public Observable<List<BannerItem>> getBanners() {
    return config.isComboBannerEnabled()
        .flatMapObservable(new Func1<Boolean, Observable<List<BannerItem>>>() {
          @Override
          public Observable<List<BannerItem>> call(final Boolean enabled) {
            return Observable.fromCallable(new Callable<List<BannerItem>>() {
              @Override
              public List<BannerItem> call() {
                // Kotlin's emptyList gives a read-only list, while the enabled branch gives a
                // mutable one, so callers should not rely on being able to add to the result.
                return enabled ? createPlaceholderList() : CollectionsKt.emptyList();
              }
            });
          }
        });
  }

  /**
   * Builds a new list on each call, holding the one shared placeholder instance.
   */
  private List<BannerItem> createPlaceholderList() {
    List<BannerItem> list = new ArrayList<>();
    list.add(BannerItem.PlaceholderBanner.INSTANCE);
    return list;
  }


}
