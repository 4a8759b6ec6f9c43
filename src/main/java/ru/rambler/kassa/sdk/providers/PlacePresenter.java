/*
 * Loads theatre places as pages by returning placesLoader.loadTheatres() from createObservable.
 * All other behaviour, including how the paged list reaches the view, is inherited from
 * ListPresenter2 with Place as the item type.
 */
package ru.rambler.kassa.sdk.providers;

import java.util.List;

import rx.Observable;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.PlacesLoader;
import ru.rambler.kassa.sdk.domain.vo.PagedResult;
import ru.rambler.kassa.sdk.domain.vo.Place;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public class PlacePresenter extends ListPresenter2<Place> {
  private final PlacesLoader placesLoader;

  public PlacePresenter(SessionManager sessionManager, CityRepository cityRepository,
                        NetworkStateManager networkStateManager, PlacesLoader placesLoader) {
    super(sessionManager, cityRepository, networkStateManager);
    this.placesLoader = placesLoader;
  }

  @Override
  public Observable<List<PagedResult<Place>>> createObservable() {
    return placesLoader.loadTheatres();
  }
}
