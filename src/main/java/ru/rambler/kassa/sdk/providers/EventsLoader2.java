/*
 * Supplies event lists to the shared list presenter logic in ListPresenter2, fetching the
 * performances from EventRepository.
 */
package ru.rambler.kassa.sdk.providers;

import java.util.List;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.EventRepository;
import ru.rambler.kassa.sdk.domain.vo.Event;
import ru.rambler.kassa.sdk.domain.vo.PagedResult;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public class EventsLoader2 extends ListPresenter2<Event> {

    private final EventRepository eventsApi;

    public EventsLoader2(SessionManager pPresenter,
                         CityRepository geoLocationController,
                         NetworkStateManager networkState,
                         EventRepository itemsService) {
        super(pPresenter, geoLocationController, networkState);
        this.eventsApi = itemsService;
    }

    /**
     * Each call asks the repository for a fresh performances observable; paging and subscription
     * are left to the base presenter.
     */
    @Override
    public rx.Observable<List<PagedResult<Event>>> createObservable() {
        return eventsApi.getPerformances();
    }

}
