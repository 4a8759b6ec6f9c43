/*
 * Supplies OrderSummary lists to ListPresenter for one event on one day. createObservable reads
 * the event id and date from the attached view, formats the date with DateFormats.DATE_FORMAT, and
 * requests movieSchedulesNearby with both values.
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

public class TicketsByDateLoader extends ListPresenter {

  private final ScheduleService ticketsService;

  public TicketsByDateLoader(SessionManager session, CityRepository geo, NetworkStateManager networkStateManager,
                             ScheduleService ticketsService) {
    super(session, geo, networkStateManager);

    this.ticketsService = ticketsService;
  }

  @Override
  public Observable<List<OrderSummary>> createObservable() {
    // Both values are read on each call, so the request follows whatever the view holds at that
    // moment; a view must be set before this runs.
    long id = view.getEventId();
    String date = DateFormats.DATE_FORMAT.format(view.getDate());
    return ticketsService.movieSchedulesNearby(id, date);
  }
}
