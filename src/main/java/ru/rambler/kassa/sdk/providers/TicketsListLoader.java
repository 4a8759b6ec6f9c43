package ru.rambler.kassa.sdk.providers;

import java.util.List;

import rx.Observable;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.ScheduleService;
import ru.rambler.kassa.sdk.domain.vo.OrderSummary;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui2.DataView;
import ru.rambler.kassa.sdk.ui3.SessionManager;

/**
 * Data presenter that shows the now showing schedule list in a DataView.
 */
public class TicketsListLoader extends DataPresenter<List<OrderSummary>, DataView<List<OrderSummary>>> {

  private final ScheduleService ticketsService;

  public TicketsListLoader(SessionManager session, CityRepository geo, NetworkStateManager networkStateManager,
                           ScheduleService ticketsService) {
    super(session, geo, networkStateManager);

    this.ticketsService = ticketsService;
  }

  @Override
  public void onViewAttached() {
    // The parent onViewAttached runs first, and the city is marked as changed only after it. Keep
    // this order if either step depends on the other's state.
    super.onViewAttached();

    markCityChanged();
  }

  @Override
  public Observable<List<OrderSummary>> createObservable() {
    // Each call asks for the now showing list again. The city is not passed in.
    return ticketsService.nowShowing();
  }

}
