/*
 * Fills an HtmlTicketsFragment's settings field with a PreferencesStore from its provider;
 * injectMembers goes through injectFragment, which throws on a null fragment first.
 */
package ru.rambler.popcorn.sdk.presentation.screens.kassa;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.kassa.sdk.storage.PreferencesStore;

public final class HtmlTicketsFragment_MembersInjector
    implements MembersInjector<HtmlTicketsFragment> {

  private final Provider<PreferencesStore> settingsProvider;

  public HtmlTicketsFragment_MembersInjector(
      Provider<PreferencesStore> settingsProvider) {
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<HtmlTicketsFragment> create(
      Provider<PreferencesStore> settingsProvider) {
    return new HtmlTicketsFragment_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(HtmlTicketsFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(HtmlTicketsFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The settings field is assigned directly, so it must not be private and the fragment must
    // stay in this package.
    fragment.settings = settingsProvider.get();
  }
}
