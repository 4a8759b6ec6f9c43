/*
 * Supplies order summaries for a concert schedule list from the movie id and date on the attached
 * view. Unlike the sibling list presenters, it reads and sends no entity id.
 */
package ru.rambler.kassa.sdk.providers;

import java.util.List;

import ru.rambler.kassa.sdk.DateFormats;
import ru.rambler.kassa.sdk.api.services.impl.ScheduleService;
import ru.rambler.kassa.sdk.domain.vo.OrderSummary;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public class UpcomingTicketsPresenter extends ListPresenter {

    private final ScheduleService ticketService;

    public UpcomingTicketsPresenter(SessionManager dataManager, CityRepository geoAccess, NetworkStateManager networkManager,
                                    ScheduleService ticketService) {
        super(dataManager, geoAccess, networkManager);

        this.ticketService = ticketService;
    }

    /**
     * Needs an attached view when called. The date is formatted with DATE_FORMAT before the
     * concertSchedules call.
     */
    @Override
    public rx.Observable<List<OrderSummary>> createObservable() {
        long movieId = view.getMovieId();
        String date = DateFormats.DATE_FORMAT.format(view.getDate());

        return ticketService.concertSchedules(movieId, date);
    }

}
