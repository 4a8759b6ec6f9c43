/*
 * Feeds a list view with order summaries for concert halls. When the base list presenter asks for
 * its data source, this presenter reads the movie id, date and entity id from the attached view
 * and passes them to the schedule service's concert hall query.
 */
package ru.rambler.kassa.sdk.providers;

import java.util.List;

import ru.rambler.kassa.sdk.DateFormats;
import ru.rambler.kassa.sdk.api.services.impl.ScheduleService;
import ru.rambler.kassa.sdk.domain.vo.OrderSummary;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public class ArchivedTicketsPresenter extends ListPresenter {

    private final ScheduleService ticketService;

    public ArchivedTicketsPresenter(SessionManager dataManager, CityRepository geoAccess, NetworkStateManager networkManager,
                                    ScheduleService ticketService) {
        super(dataManager, geoAccess, networkManager);

        this.ticketService = ticketService;
    }

    /**
     * The view is read each time this is called, so a view must be attached first. The date is
     * sent as text in the shared DATE_FORMAT pattern.
     */
    @Override
    public rx.Observable<List<OrderSummary>> createObservable() {
        long movieId = view.getMovieId();
        String date = DateFormats.DATE_FORMAT.format(view.getDate());
        long entityId = view.getEntityId();

        return ticketService.concertHallSchedules(movieId, date, entityId);
    }

}
