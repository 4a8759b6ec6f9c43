/*
 * Supplies place lists to ListPresenter2. The constructor passes the session, city and
 * network-state dependencies to the base class and keeps a places service. createObservable
 * returns that service's loadConcertHalls stream of paged place results.
 */
package ru.rambler.kassa.sdk.providers;

import java.util.List;

import rx.Observable;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.domain.vo.PagedResult;
import ru.rambler.kassa.sdk.domain.vo.Place;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public class PlaceListLoader extends ListPresenter2<Place> {

  /**
   * Fully qualified because this package has its own PlacesLoader class, whose simple name would
   * otherwise be the one resolved here.
   */
  private final ru.rambler.kassa.sdk.api.services.impl.PlacesLoader placesService;

  public PlaceListLoader(SessionManager session, CityRepository geo, NetworkStateManager networkStateManager,
                         ru.rambler.kassa.sdk.api.services.impl.PlacesLoader placesService) {
    super(session, geo, networkStateManager);

    this.placesService = placesService;
  }

  @Override
  public Observable<List<PagedResult<Place>>> createObservable() {
    return placesService.loadConcertHalls();
  }
}
