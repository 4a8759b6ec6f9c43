/*
 * Concert variant of BaseScheduleRepository. The inherited getEvents drives the flow, and
 * fetchSchedules supplies the concert endpoint through this class's own ApiService.
 */
package ru.rambler.popcorn.sdk.data.schedule.factory;

import android.location.Location;
import rx.Observable;
import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.dto.schedule.event.EventScheduleDto;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.mapper.session.SessionGroupMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

public class ConcertScheduleRepository extends BaseScheduleRepository {

    private final ApiService apiService;

    public ConcertScheduleRepository(final ApiService apiService, final RetryHandlerProvider scheduler, final CacheStore cache,
                                    final CityLocator source, final NetworkStateManager networkState, final SessionGroupMapper mapper) {
        super(scheduler, cache, source, networkState, mapper);
        this.apiService = apiService;
    }

    @Override
    public Observable<EventScheduleDto> fetchSchedules(final long now, final String sort, final String key, final Location location) {
        // Builds the request from the time, the location's latitude and longitude and the sort
        // value, with the last flag fixed to true. A null Location throws NullPointerException
        // before any request is made.
        return apiService.getConcertSchedules(now, location.getLatitude(), location.getLongitude(), sort, true);
    }
}
