/*
 * Loads a SeatMap for a PlacesView from sportsService.getSchedule, passing the view's getCount2()
 * and getPlaces() values as read at each load. Like ListPresenter, it sets the city-changed flag
 * after the first-load check. attachView's city check then reloads when the selected city differs
 * from the last one seen.
 */
package ru.rambler.kassa.sdk.providers;

import rx.Observable;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.SportsService;
import ru.rambler.kassa.sdk.domain.vo.SeatMap;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui2.PlacesView;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public class SessionPresenter extends DataPresenter<SeatMap, PlacesView> {
  private final SportsService sportsService;

  public SessionPresenter(SessionManager sessionManager, CityRepository cityRepository,
                          NetworkStateManager networkStateManager, SportsService sportsService) {
    super(sessionManager, cityRepository, networkStateManager);
    this.sportsService = sportsService;
  }

  @Override
  public void onViewAttached() {
    super.onViewAttached();
    markCityChanged();
  }

  @Override
  public Observable<SeatMap> createObservable() {
    return sportsService.getSchedule(view.getCount2(), view.getPlaces());
  }
}
