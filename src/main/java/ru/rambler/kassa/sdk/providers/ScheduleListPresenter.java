/*
 * Fetches nearby performance schedules for an EventDatesView, using ListPresenter's load and
 * city-change handling. The request takes the long from view.getEndTime() and the view's date
 * formatted with DateFormats.DATE_FORMAT. Both are read again at each load, so changing the view's
 * date and reloading queries the new day.
 */
package ru.rambler.kassa.sdk.providers;

import java.util.List;

import rx.Observable;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.DateFormats;
import ru.rambler.kassa.sdk.api.services.impl.ScheduleService;
import ru.rambler.kassa.sdk.domain.vo.OrderSummary;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public class ScheduleListPresenter extends ListPresenter {
  private final ScheduleService scheduleService;

  public ScheduleListPresenter(SessionManager sessionManager, CityRepository cityRepository,
                               NetworkStateManager networkStateManager, ScheduleService scheduleService) {
    super(sessionManager, cityRepository, networkStateManager);
    this.scheduleService = scheduleService;
  }

  @Override
  public Observable<List<OrderSummary>> createObservable() {
    final long eventId = view.getEndTime();
    final String startDate = DateFormats.DATE_FORMAT.format(view.getDate());
    return scheduleService.performanceSchedulesNearby(eventId, startDate);
  }
}
