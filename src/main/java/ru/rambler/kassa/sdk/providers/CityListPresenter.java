/*
 * Loads a list of Booking items for a plain DataView by returning
 * placesLoader.loadCinemasPictured() as the source that DataPresenter.load subscribes to. Loading,
 * error display and the first load on attach all come from DataPresenter and SubscribingPresenter.
 */
package ru.rambler.kassa.sdk.providers;

import java.util.List;

import rx.Observable;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.PlacesLoader;
import ru.rambler.kassa.sdk.domain.vo.Booking;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui2.DataView;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public class CityListPresenter extends DataPresenter<List<Booking>, DataView<List<Booking>>> {
  private final PlacesLoader placesLoader;

  public CityListPresenter(SessionManager sessionManager, CityRepository cityRepository,
                           NetworkStateManager networkStateManager, PlacesLoader placesLoader) {
    super(sessionManager, cityRepository, networkStateManager);
    this.placesLoader = placesLoader;
  }

  @Override
  public Observable<List<Booking>> createObservable() {
    // Called again on each load, so every reload subscribes to a fresh Observable.
    return placesLoader.loadCinemasPictured();
  }
}
