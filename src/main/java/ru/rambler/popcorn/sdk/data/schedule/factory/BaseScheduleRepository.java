/*
 * Loads schedules over the network. getEvents waits for a Location from CityLocator and asks the
 * subclass's fetchSchedules for that location. It then applies API error handling and retries,
 * stores the result in CacheStore under the cache key, and maps it to Schedule objects. Subclasses
 * choose only which ApiService endpoint fetchSchedules calls. cache is package visible so that
 * ScheduleCacheFunc can write to it.
 */
package ru.rambler.popcorn.sdk.data.schedule.factory;

import android.location.Location;
import rx.Observable;
import java.util.List;
import ru.rambler.buyticket.api.ApiErrorTransformer;
import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.dto.schedule.event.EventScheduleDto;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.mapper.session.SessionGroupMapper;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;
import ru.rambler.popcorn.sdk.domain.repository.EventsRepository;

public abstract class BaseScheduleRepository implements EventsRepository {

    final CacheStore cache;
    private final RetryHandlerProvider scheduler;
    private final CityLocator source;
    private final NetworkStateManager networkState;
    private final SessionGroupMapper mapper;

    protected BaseScheduleRepository(final RetryHandlerProvider scheduler, final CacheStore cache, final CityLocator source,
                                     final NetworkStateManager networkState, final SessionGroupMapper mapper) {
        this.scheduler = scheduler;
        this.cache = cache;
        this.source = source;
        this.networkState = networkState;
        this.mapper = mapper;
    }

    // Loads schedules for the current location, stores the response in the cache and maps it.
    @Override
    public Observable<List<Schedule>> getEvents(final long now, final String sort, final String cacheKey) {
        // Retry is placed after the location flatMap, so a retry resubscribes to the location
        // stream and fetches again. Caching comes after the retry, so only responses that got
        // through error handling are written. Each location emission triggers its own fetch.
        return source.getLocationObservable()
                .flatMap(LocationScheduleFunc.create(this, now, sort, cacheKey))
                .compose(new ApiErrorTransformer(networkState))
                .retryWhen(scheduler.getRetryHandler())
                .flatMap(ScheduleCacheFunc.create(this, cacheKey))
                .map(ScheduleMapFunc.create(mapper));
    }

    public abstract Observable<EventScheduleDto> fetchSchedules(final long now, final String sort, final String key, final Location location);
}
