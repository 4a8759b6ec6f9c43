/*
 * Fills one field of a CityPickerFragment from a provider: create wraps the provider, and
 * injectMembers goes through injectFragment, which rejects a null fragment before asking the
 * provider for a value.
 */
package ru.rambler.popcorn.sdk.presentation.screens.citypicker;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.popcorn.sdk.ResultHolder;

/**
 * Injects the ResultHolder into a CityPickerFragment's resultHolder field; the field must be
 * non-private for this to compile.
 */
public final class CityPickerFragment_MembersInjector
    implements MembersInjector<CityPickerFragment> {

  private final Provider<ResultHolder> appProvider;

  public CityPickerFragment_MembersInjector(
      Provider<ResultHolder> appProvider) {
    // The assert runs only when JVM assertions are enabled; otherwise a null provider is accepted
    // here and fails at get() during injection.
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  public static MembersInjector<CityPickerFragment> create(
      Provider<ResultHolder> appProvider) {
    return new CityPickerFragment_MembersInjector(appProvider);
  }

  @Override
  public void injectMembers(CityPickerFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(CityPickerFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection calls get() again rather than reusing an earlier value.
    fragment.resultHolder = appProvider.get();
  }
}
