/*
 * Dagger members injector that sets the imageLoader field of a CarouselFeaturedItemHolder from an
 * ImageLoader provider, asking the provider again for every holder.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.carousel;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.rambler.popcorn.sdk.helpers.ImageLoader;

public final class ItemHolderInjector implements MembersInjector<CarouselFeaturedItemHolder> {
  private final Provider<ImageLoader> presenterProvider;

  public ItemHolderInjector(Provider<ImageLoader> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarouselFeaturedItemHolder> create(Provider<ImageLoader> presenterProvider) {
    return new ItemHolderInjector(presenterProvider);
  }

  /**
   * A null holder throws NullPointerException. The constructor's assert runs only when assertions
   * are enabled.
   */
  @Override
  public void injectMembers(CarouselFeaturedItemHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageLoader = presenterProvider.get();
  }
}
