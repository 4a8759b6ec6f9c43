/*
 * Dagger members injector that fills the presenter and router fields of a CarouselFeaturedHolder
 * from two providers, calling get on each provider anew for every holder it injects.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.carousel;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.rambler.kassa.sdk.order.OrderNavigator;

public final class FeaturedHolderInjector implements MembersInjector<CarouselFeaturedHolder> {
  private final Provider<FeaturedPresenter> presenterProvider;
  private final Provider<OrderNavigator> kassaOrderProvider;

  public FeaturedHolderInjector(Provider<FeaturedPresenter> presenterProvider,
                                Provider<OrderNavigator> kassaOrderProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert kassaOrderProvider != null;
    this.kassaOrderProvider = kassaOrderProvider;
  }

  public static MembersInjector<CarouselFeaturedHolder> create(Provider<FeaturedPresenter> presenterProvider,
                                                               Provider<OrderNavigator> kassaOrderProvider) {
    return new FeaturedHolderInjector(presenterProvider, kassaOrderProvider);
  }

  /**
   * A null holder is rejected with a NullPointerException before either provider is used. The
   * constructor's null checks are asserts and run only when assertions are enabled.
   */
  @Override
  public void injectMembers(CarouselFeaturedHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.router = kassaOrderProvider.get();
  }
}
