/*
 * Base for list screens that show OrderSummary items in an EventDatesView. After the usual
 * first-load check it sets the city-changed flag. attachView's city check that follows then
 * reloads whenever the selected city differs from the last one seen. This includes the first
 * attach, when no city has been recorded yet.
 */
package ru.rambler.kassa.sdk.providers;

import java.util.List;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.domain.vo.OrderSummary;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui2.EventDatesView;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public abstract class ListPresenter extends DataPresenter<List<OrderSummary>, EventDatesView> {

  protected ListPresenter(SessionManager sessionManager, CityRepository cityRepository,
                          NetworkStateManager networkStateManager) {
    super(sessionManager, cityRepository, networkStateManager);
  }

  @Override
  public void onViewAttached() {
    super.onViewAttached();
    markCityChanged();
  }
}
