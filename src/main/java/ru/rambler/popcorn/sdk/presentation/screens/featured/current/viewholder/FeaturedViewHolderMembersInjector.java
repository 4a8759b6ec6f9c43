/*
 * Assigns FeaturedViewHolder's public imageLoader field from a Provider each time injectMembers
 * runs. Every injection calls get() once, so whether holders share one loader depends on the
 * provider's scope. create is a static factory equivalent to the constructor.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.current.viewholder;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.popcorn.sdk.helpers.ImageLoader;

public final class FeaturedViewHolderMembersInjector implements MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.featured.current.viewholder.FeaturedViewHolder> {

  private final Provider<ImageLoader> imageLoaderProvider;

  public FeaturedViewHolderMembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    // This check runs only when assertions are enabled. Otherwise a null provider is stored and
    // fails later at get().
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.featured.current.viewholder.FeaturedViewHolder> create(Provider<ImageLoader> imageLoaderProvider) {
    return new FeaturedViewHolderMembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(ru.rambler.popcorn.sdk.presentation.screens.featured.current.viewholder.FeaturedViewHolder instance) {
    // A null instance fails fast with a descriptive message instead of failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageLoader = imageLoaderProvider.get();
  }
}
