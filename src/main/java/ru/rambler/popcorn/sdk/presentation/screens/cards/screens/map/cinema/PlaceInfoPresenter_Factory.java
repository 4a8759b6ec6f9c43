/*
 * Builds PlaceInfoPresenter for the dependency graph. get() delegates to createPresenter, which
 * reads one value from each of three providers, passes them to the constructor, then applies the
 * MembersInjector before returning the new presenter.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.cinema;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.rambler.popcorn.sdk.presentation.details.MapHelper;
import ru.rambler.popcorn.sdk.presentation.details.ShareHelper;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.actions.MapLauncher;

public final class PlaceInfoPresenter_Factory implements Factory<PlaceInfoPresenter> {
  private final MembersInjector<PlaceInfoPresenter> membersInjector;

  /**
   * viewProvider supplies the MapLauncher, placeInfoProvider the MapHelper and shareProvider the
   * ShareHelper. createPresenter matches them to the constructor by position.
   */
  private final Provider<MapLauncher> viewProvider;

  private final Provider<MapHelper> placeInfoProvider;

  private final Provider<ShareHelper> shareProvider;

  @Override
  public PlaceInfoPresenter get() {  
    // Each call makes a new presenter.
    return createPresenter();
  }

  public PlaceInfoPresenter_Factory(MembersInjector<PlaceInfoPresenter> membersInjector, Provider<MapLauncher> viewProvider, Provider<MapHelper> placeInfoProvider, Provider<ShareHelper> shareProvider) {  
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert placeInfoProvider != null;
    this.placeInfoProvider = placeInfoProvider;
    assert shareProvider != null;
    this.shareProvider = shareProvider;
  }

  public PlaceInfoPresenter createPresenter() {  
    PlaceInfoPresenter instance = new PlaceInfoPresenter(viewProvider.get(), placeInfoProvider.get(), shareProvider.get());
    return MembersInjectors.injectMembers(membersInjector, instance);
  }

  public static Factory<PlaceInfoPresenter> create(MembersInjector<PlaceInfoPresenter> membersInjector, Provider<MapLauncher> viewProvider, Provider<MapHelper> placeInfoProvider, Provider<ShareHelper> shareProvider) {  
    return new PlaceInfoPresenter_Factory(membersInjector, viewProvider, placeInfoProvider, shareProvider);
  }
}
