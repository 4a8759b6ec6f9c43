/*
 * Supplies event lists to the shared ListPresenter2 base. The constructor passes the session, city
 * and network-state dependencies up to the base class and keeps the event repository.
 * createObservable hands back that repository's getMovies stream of paged event results.
 */
package ru.rambler.kassa.sdk.providers;

import java.util.List;

import rx.Observable;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.EventRepository;
import ru.rambler.kassa.sdk.domain.vo.Event;
import ru.rambler.kassa.sdk.domain.vo.PagedResult;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public class EventListLoader extends ListPresenter2<Event> {

  private final EventRepository eventsService;

  public EventListLoader(SessionManager session, CityRepository geo, NetworkStateManager networkStateManager,
                         EventRepository eventsService) {
    super(session, geo, networkStateManager);

    this.eventsService = eventsService;
  }

  @Override
  public Observable<List<PagedResult<Event>>> createObservable() {
    // Only builds the stream; no subscription is made here, so the caller decides when the request
    // runs.
    return eventsService.getMovies();
  }

}
