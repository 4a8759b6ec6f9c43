/*
 * Sets SeatMapPresenter's injectable fields after construction. imageLoader and statusChecker each
 * take a new value from their provider, replacing whatever the constructor stored.
 */
package ru.rambler.buyticket.presentation.screens.levelmap.seatmap;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.rambler.buyticket.checkout.model.ShowPolicy;
import ru.rambler.buyticket.utils.ResizedImageLoader;

public final class SeatMapPresenter_MembersInjector implements MembersInjector<SeatMapPresenter> {
  private final Provider<ResizedImageLoader> imageLoaderProvider;

  private final Provider<ShowPolicy> statusCheckerProvider;

  public SeatMapPresenter_MembersInjector(
      Provider<ResizedImageLoader> imageLoaderProvider, Provider<ShowPolicy> statusCheckerProvider) {
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert statusCheckerProvider != null;
    this.statusCheckerProvider = statusCheckerProvider;
  }

  @Override
  public void injectMembers(SeatMapPresenter instance) {
    // A null instance fails right away with a message, instead of failing later on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectFields(instance);
  }

  public static MembersInjector<SeatMapPresenter> create(
      Provider<ResizedImageLoader> imageLoaderProvider, Provider<ShowPolicy> statusCheckerProvider) {
    return new SeatMapPresenter_MembersInjector(imageLoaderProvider, statusCheckerProvider);
  }

  public void injectFields(SeatMapPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get on both providers again.
    instance.imageLoader = imageLoaderProvider.get();
    instance.statusChecker = statusCheckerProvider.get();
  }
}
