/*
 * Concert hall variant of VenueScheduleRepository. It supplies only the network call for concert
 * hall schedules, while the inherited getEventList handles location, error transformation, retry,
 * caching and mapping.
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

public class ConcertHallScheduleRepository extends VenueScheduleRepository {

    private final ApiService apiService;

    /**
     * apiService is kept here because the base class never touches it; the remaining five
     * dependencies are handed to the base constructor unchanged.
     */
    public ConcertHallScheduleRepository(ApiService apiService, RetryHandlerProvider buyTicketApi,
                                         CacheStore dataCache, SessionListMapper mapper,
                                         CityLocator scheduleStore, NetworkStateManager networkState) {
        super(buyTicketApi, dataCache, mapper, scheduleStore, networkState);
        this.apiService = apiService;
    }

    @Override
    protected Observable<MovieScheduleDto> fetchSchedules(long venueId, String eventId) {
        // Called by the base pipeline for every location emission, with the ids captured when
        // getEventList was called.
        return apiService.getConcertHallSchedules(venueId, eventId);
    }
}
