/*
 * Dagger Factory that builds a new PromoCodePresenter from the OrderInteractor provider on every
 * get(), then injects its members.
 */
package ru.rambler.buyticket.presentation.screens.promocode.presenters;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import ru.rambler.buyticket.payment.OrderInteractor;

public final class PromoCodePresenterFactory implements Factory<PromoCodePresenter> {
  private final MembersInjector<PromoCodePresenter> membersInjector;
  private final Provider<OrderInteractor> apiProvider;

  public PromoCodePresenterFactory(
      MembersInjector<PromoCodePresenter> membersInjector, Provider<OrderInteractor> apiProvider) {
    // These checks run only when assertions are enabled in the JVM.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public PromoCodePresenter get() {
    // No instance is cached, so each call yields a separate presenter.
    return MembersInjectors.injectMembers(
        membersInjector, new PromoCodePresenter(apiProvider.get()));
  }

  public static Factory<PromoCodePresenter> create(
      MembersInjector<PromoCodePresenter> membersInjector, Provider<OrderInteractor> apiProvider) {
    return new PromoCodePresenterFactory(membersInjector, apiProvider);
  }
}
