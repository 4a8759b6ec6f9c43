/*
 * Cinema variant of VenueScheduleRepository. The base class runs the location, error handling,
 * retry, caching and mapping pipeline, and this class only supplies the network call that fetches
 * the schedule.
 */
package ru.rambler.popcorn.sdk.data.schedule.venue;

import rx.Observable;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.dto.schedule.movie.MovieScheduleDto;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.mapper.session.SessionListMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

public class CinemaScheduleRepository extends VenueScheduleRepository {

    private final ApiService apiService;

    /**
     * Every argument except apiService goes to the base class; apiService stays here because only
     * fetchSchedules needs it.
     */
    public CinemaScheduleRepository(ApiService apiService, RetryHandlerProvider buyTicketApi, CacheStore dataCache, SessionListMapper mapper, CityLocator scheduleStore, NetworkStateManager networkState) {
        super(buyTicketApi, dataCache, mapper, scheduleStore, networkState);
        this.apiService = apiService;
    }

    @Override
    protected Observable<MovieScheduleDto> fetchSchedules(long venueId, String eventId) {
        // Invoked by the base pipeline once for each location emission, with the ids given to
        // getEventList.
        return apiService.getCinemaSchedules(venueId, eventId);
    }
}
