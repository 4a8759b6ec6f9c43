/*
 * Fills the preferences field of a RateStarsDialog from a Provider, asking the provider for a
 * value on every injection.
 */
package ru.rambler.buyticket.presentation.widget.rating;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.buyticket.domain.PreferenceStorage;

public final class RateStarsDialogInjector implements MembersInjector<RateStarsDialog> {
  private final Provider<PreferenceStorage> preferencesProvider;

  public RateStarsDialogInjector(Provider<PreferenceStorage> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<RateStarsDialog> create(
      Provider<PreferenceStorage> preferencesProvider) {
    return new RateStarsDialogInjector(preferencesProvider);
  }


  @Override
  public void injectMembers(RateStarsDialog instance) {
    // A null instance is rejected with an explicit message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
  }
}
