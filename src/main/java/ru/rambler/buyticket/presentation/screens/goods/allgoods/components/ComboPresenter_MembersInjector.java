/*
 * Sets ComboPresenter's public comboTutorialRepository field under Dagger's MembersInjector
 * contract, taking one value from the provider on each injectMembers call. A null presenter throws
 * NullPointerException. The provider itself is checked only by an assert, which runs only when
 * Java assertions are enabled.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.components;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.buyticket.presentation.screens.goods.allgoods.combo.TutorialStorage;

public final class ComboPresenter_MembersInjector implements MembersInjector<ComboPresenter> {
  private final Provider<TutorialStorage> comboTutorialProvider;

  public ComboPresenter_MembersInjector(Provider<TutorialStorage> comboTutorialProvider) {
    assert comboTutorialProvider != null;
    this.comboTutorialProvider = comboTutorialProvider;
  }

  public static MembersInjector<ComboPresenter> create(
      Provider<TutorialStorage> comboTutorialProvider) {
    return new ComboPresenter_MembersInjector(comboTutorialProvider);
  }

  @Override
  public void injectMembers(ComboPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.comboTutorialRepository = comboTutorialProvider.get();
  }
}
