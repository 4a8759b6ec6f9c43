/*
 * Sets a MoviesFragment's component field from a provider: injectMembers goes through
 * injectFragment, which throws on a null fragment and then stores the provider's result holder.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.movies;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.popcorn.sdk.ResultHolder;

public final class MoviesFragment_MembersInjector implements MembersInjector<MoviesFragment> {

  private final Provider<ResultHolder> appProvider;

  public MoviesFragment_MembersInjector(Provider<ResultHolder> appProvider) {
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  public static MembersInjector<MoviesFragment> create(Provider<ResultHolder> appProvider) {
    return new MoviesFragment_MembersInjector(appProvider);
  }

  @Override
  public void injectMembers(MoviesFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(MoviesFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the package-private field directly, so the fragment must stay in this package.
    fragment.component = appProvider.get();
  }
}
