/*
 * Supplies BonusCardActivity with its theme dispatcher. injectMembers throws a
 * NullPointerException for a null activity; otherwise it sets the package-private themeManager
 * field to a value fetched from the provider on each call.
 */
package ru.rambler.buyticket.presentation.screens.bonus;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.buyticket.utils.ConditionalDispatcher;

public final class BonusCardActivity_MembersInjector implements MembersInjector<BonusCardActivity> {
  private final Provider<ConditionalDispatcher> themeManagerProvider;

  public BonusCardActivity_MembersInjector(Provider<ConditionalDispatcher> themeManagerProvider) {
    // This null check runs only when Java assertions are enabled.
    assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public void injectMembers(BonusCardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.themeManager = themeManagerProvider.get();
  }

  public static MembersInjector<BonusCardActivity> create(
      Provider<ConditionalDispatcher> themeManagerProvider) {
    return new BonusCardActivity_MembersInjector(themeManagerProvider);
  }
}
