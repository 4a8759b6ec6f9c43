/*
 * Sets the poster binder of a coming-soon row holder from a provider, asking the provider again on
 * each injectMembers call.
 */
package ru.rambler.popcorn.sdk.presentation.screens.movies_soon.holder;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.rambler.popcorn.sdk.presentation.binders.NowEventItemPosterBinder;
import ru.rambler.popcorn.sdk.presentation.screens.movies_soon.adapter.MoviesSoonViewHolder;

public final class MoviesSoonViewHolder_MembersInjector implements MembersInjector<MoviesSoonViewHolder> {
  private final Provider<NowEventItemPosterBinder> binderProvider;

  public MoviesSoonViewHolder_MembersInjector(Provider<NowEventItemPosterBinder> binderProvider) {
    assert binderProvider != null;
    this.binderProvider = binderProvider;
  }

  public static MembersInjector<MoviesSoonViewHolder> create(Provider<NowEventItemPosterBinder> binderProvider) {
    return new MoviesSoonViewHolder_MembersInjector(binderProvider);
  }

  @Override
  public void injectMembers(MoviesSoonViewHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The holder lives in another package, so this write works only while binder stays public. The
    // holder's constructor uses binder right after its injection.
    instance.binder = binderProvider.get();
  }
}
