/*
 * Dagger Factory that creates a new SmsCodePresenter from the OrderInteractor provider on each
 * get(), followed by members injection.
 */
package ru.rambler.buyticket.presentation.screens.promocode.presenters;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import ru.rambler.buyticket.payment.OrderInteractor;

public final class SmsCodePresenterFactory implements Factory<SmsCodePresenter> {
  private final MembersInjector<SmsCodePresenter> membersInjector;
  private final Provider<OrderInteractor> apiProvider;

  public SmsCodePresenterFactory(
      MembersInjector<SmsCodePresenter> membersInjector, Provider<OrderInteractor> apiProvider) {
    // These checks run only when assertions are enabled in the JVM.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public SmsCodePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SmsCodePresenter(apiProvider.get()));
  }

  public static Factory<SmsCodePresenter> create(
      MembersInjector<SmsCodePresenter> membersInjector, Provider<OrderInteractor> apiProvider) {
    return new SmsCodePresenterFactory(membersInjector, apiProvider);
  }
}
