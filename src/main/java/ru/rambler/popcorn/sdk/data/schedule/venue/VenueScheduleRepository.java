/*
 * Base for venue-specific schedule repositories. getEventList waits for a location, fetches the
 * schedule through the subclass's fetchSchedules, writes it to the cache and maps it to Schedule
 * objects. Subclasses only choose the API call. The cache, mapper, location source, retry handler
 * and network state are shared through this constructor.
 */
package ru.rambler.popcorn.sdk.data.schedule.venue;

import rx.Observable;

import java.util.List;

import ru.rambler.buyticket.api.ApiErrorTransformer;
import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.dto.schedule.movie.MovieScheduleDto;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.mapper.session.SessionListMapper;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;
import ru.rambler.popcorn.sdk.domain.repository.EventListRepository;

public abstract class VenueScheduleRepository implements EventListRepository {

    private final RetryHandlerProvider buyTicketApi;
    /**
     * Package-private, unlike the other fields, so that ScheduleDtoFunction can write into the
     * cache.
     */
    final CacheStore dataCache;
    private final SessionListMapper mapper;
    private final CityLocator scheduleStore;
    private final NetworkStateManager networkState;

    protected VenueScheduleRepository(RetryHandlerProvider buyTicketApi, CacheStore dataCache,
                                      SessionListMapper mapper, CityLocator scheduleStore,
                                      NetworkStateManager networkState) {
        this.buyTicketApi = buyTicketApi;
        this.dataCache = dataCache;
        this.mapper = mapper;
        this.scheduleStore = scheduleStore;
        this.networkState = networkState;
    }

    // Loads the schedule once a location is known, stores it in the cache under dateKey and maps it.
    @Override
    public Observable<List<Schedule>> getEventList(final long venueId, final String eventId, final String dateKey) {
        // The order of steps matters. Errors from the location source or the fetch pass through
        // ApiErrorTransformer before retryWhen sees them. A retry resubscribes everything above
        // it, including the location observable. The cache write sits below the retry, so only a
        // response that got through is stored. Each location emission starts its own fetch, so
        // several emissions produce several fetches and cache writes.
        return scheduleStore.getLocationObservable()
                .flatMap(LocationScheduleFunction.create(this, venueId, eventId))
                .compose(new ApiErrorTransformer(networkState))
                .retryWhen(buyTicketApi.getRetryHandler())
                .flatMap(ScheduleDtoFunction.create(this, dateKey))
                .map(VenueScheduleMapFunction.create(mapper));
    }

    /**
     * Subclasses return the raw network observable for one venue and event; the base class adds
     * error handling, retry, caching and mapping around it.
     */
    protected abstract Observable<MovieScheduleDto> fetchSchedules(long venueId, String eventId);
}
