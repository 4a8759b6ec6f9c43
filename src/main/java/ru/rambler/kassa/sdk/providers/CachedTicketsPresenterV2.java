/*
 * Supplies order summaries for a cinema schedule list. When its data source is requested, it takes
 * the movie id, date and entity id from the attached view and sends them to the schedule service's
 * cinema query.
 */
package ru.rambler.kassa.sdk.providers;

import java.util.List;

import ru.rambler.kassa.sdk.DateFormats;
import ru.rambler.kassa.sdk.api.services.impl.ScheduleService;
import ru.rambler.kassa.sdk.domain.vo.OrderSummary;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public class CachedTicketsPresenterV2 extends ListPresenter {

    private final ScheduleService ticketService;

    public CachedTicketsPresenterV2(SessionManager dataManager, ru.rambler.kassa.sdk.geo.location.CityRepository geoAccess, NetworkStateManager networkManager,
                                    ScheduleService ticketService) {
        super(dataManager, geoAccess, networkManager);

        this.ticketService = ticketService;
    }

    /**
     * Requires an attached view, because all three arguments are read from it at call time. The
     * date is formatted with the shared DATE_FORMAT pattern.
     */
    @Override
    public rx.Observable<List<OrderSummary>> createObservable() {
        long movieId = view.getMovieId();
        String date = DateFormats.DATE_FORMAT.format(view.getDate());
        long entityId = view.getEntityId();

        return ticketService.cinemaSchedules(movieId, date, entityId);
    }

}
