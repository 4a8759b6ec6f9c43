/*
 * Builds a new BonusCardPresenter on each get. It takes an interactor from the provider, passes it
 * to the constructor, and then lets the members injector fill any injectable fields before
 * returning the instance.
 */
package ru.rambler.buyticket.presentation.screens.bonus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import ru.rambler.buyticket.payment.OrderInteractor;

public final class BonusCardPresenter_Factory implements Factory<BonusCardPresenter> {
  private final MembersInjector<BonusCardPresenter> membersInjector;

  private final Provider<OrderInteractor> repositoryProvider;

  public BonusCardPresenter_Factory(
      MembersInjector<BonusCardPresenter> membersInjector,
      Provider<OrderInteractor> repositoryProvider) {
    // These checks run only with Java assertions enabled; without them, a null repository provider
    // would fail only at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BonusCardPresenter get() {
    return createPresenter();
  }

  public BonusCardPresenter createPresenter() {
    // The presenter is constructed before member injection, so injected fields are not yet set
    // while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new BonusCardPresenter(repositoryProvider.get()));
  }

  public static Factory<BonusCardPresenter> create(
      MembersInjector<BonusCardPresenter> membersInjector,
      Provider<OrderInteractor> repositoryProvider) {
    return new BonusCardPresenter_Factory(membersInjector, repositoryProvider);
  }
}
