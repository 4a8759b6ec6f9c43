/*
 * Loads the schedule of one event for an EventView. It picks the movie or the performance endpoint
 * by the view's event name and starts from today's date. load fetches only when the id is positive
 * and the name is "movie" or "performance"; otherwise it calls view.refresh().
 */
package ru.rambler.kassa.sdk.providers;

import java.util.Date;

import rx.Observable;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.DateFormats;
import ru.rambler.kassa.sdk.api.services.impl.ScheduleService;
import ru.rambler.kassa.sdk.domain.vo.Event;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui2.EventView;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public class EventPresenter extends DataPresenter<Event, EventView> {
  private final ScheduleService scheduleService;

  public EventPresenter(SessionManager sessionManager, CityRepository cityRepository,
                        NetworkStateManager networkStateManager, ScheduleService scheduleService) {
    super(sessionManager, cityRepository, networkStateManager);
    this.scheduleService = scheduleService;
  }

  @Override
  public Observable<Event> createObservable() {
    final String eventName = view.getEventName();
    // Today's date in DATE_FORMAT starts the schedule window, so each reload uses the current day.
    final String startDate = DateFormats.DATE_FORMAT.format(new Date(System.currentTimeMillis()));
    // eventName is not null-checked here. It relies on load having run isEventValid before
    // DataPresenter.load calls this method.
    return eventName.equals("movie")
        ? scheduleService.movieSchedules(view.getEventId(), startDate)
        : scheduleService.performanceSchedules(view.getEventId(), startDate);
  }

  @Override
  public void load(boolean auto) {
    // DataPresenter.load is skipped entirely for an invalid event. For example, id 0 or name
    // "sport" leads to view.refresh() and no request.
    if (isEventValid()) {
      super.load(auto);
    } else {
      view.refresh();
    }
  }

  private boolean isEventValid() {
    final String eventName = view.getEventName();
    return view.getEventId() > 0
        && eventName != null
        && (eventName.equals("movie") || eventName.equals("performance"));
  }
}
