/*
 * Sets MoviesSoonActivity's resultHolder from a provider, asking the provider anew on each
 * injectMembers call.
 */
package ru.rambler.popcorn.sdk.presentation.screens.movies_soon.screen;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.rambler.popcorn.sdk.ResultHolder;

public final class MoviesSoonActivity_MembersInjector implements MembersInjector<MoviesSoonActivity> {
  private final Provider<ResultHolder> resultHolderProvider;

  public MoviesSoonActivity_MembersInjector(Provider<ResultHolder> resultHolderProvider) {
    assert resultHolderProvider != null;
    this.resultHolderProvider = resultHolderProvider;
  }

  public static MembersInjector<MoviesSoonActivity> create(Provider<ResultHolder> resultHolderProvider) {
    return new MoviesSoonActivity_MembersInjector(resultHolderProvider);
  }

  @Override
  public void injectMembers(MoviesSoonActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is a direct field write, so resultHolder must stay non-private. A null activity is
    // rejected above before this line runs.
    instance.resultHolder = resultHolderProvider.get();
  }
}
