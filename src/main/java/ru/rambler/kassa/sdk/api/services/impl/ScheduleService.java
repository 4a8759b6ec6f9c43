package ru.rambler.kassa.sdk.api.services.impl;

import java.util.List;

import f.d_2;
import ru.rambler.buyticket.api.ApiErrorTransformer;
import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.ApiService;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;
import ru.rambler.kassa.sdk.domain.vo.Event;
import ru.rambler.kassa.sdk.domain.vo.OrderSummary;
import ru.rambler.kassa.sdk.geo.location.CityLocator;

/**
 * Each public method builds the same chain: take the location stream from the city locator, switch
 * to an API request, apply the shared error transformer and retry handler, then map the response
 * DTO into domain objects.
 */
public class ScheduleService {
    final ApiService apiService;
    final DtoMapper mapper;
    private final CityLocator cityLocator;
    private final NetworkStateManager networkStateManager;
    private final RetryHandlerProvider retryHandlerProvider;

    public ScheduleService(ApiService apiService, DtoMapper mapper, RetryHandlerProvider retryHandlerProvider, CityLocator cityLocator,
                           NetworkStateManager networkStateManager) {
        this.apiService = apiService;
        this.mapper = mapper;
        this.retryHandlerProvider = retryHandlerProvider;
        this.cityLocator = cityLocator;
        this.networkStateManager = networkStateManager;
    }

    /**
     * The returned stream emits one Event built from the creation details of the places response
     * for this movie id and date.
     */
    public d_2<Event> movieSchedules(long id, String date) {
        // The error transformer and retry handler sit after the request and before mapping, so
        // retries repeat the request and mapping runs only on a successful response.
        return cityLocator.getLocationObservable()
                .d(MovieSchedulesFunc.create(this, id, date))
                .a(new ApiErrorTransformer(networkStateManager))
                .i(retryHandlerProvider.getRetryHandler())
                .f(PlacesEventMapFunc.create(this));
    }

    public d_2<Event> performanceSchedules(long id, String date) {
        return cityLocator.getLocationObservable()
                .d(PerformanceSchedulesFunc.create(this, id, date))
                .a(new ApiErrorTransformer(networkStateManager))
                .i(retryHandlerProvider.getRetryHandler())
                .f(PlacesEventMapPerformanceFunc.create(this));
    }

    /**
     * The id selects the cinema; eventId is applied only after mapping, to keep the schedules of
     * that one event.
     */
    public d_2<List<OrderSummary>> cinemaSchedules(long id, String date, final long eventId) {
        return cityLocator.getLocationObservable()
                .d(CinemaSchedulesFunc.create(this, id, date))
                .a(new ApiErrorTransformer(networkStateManager))
                .i(retryHandlerProvider.getRetryHandler())
                .f(CinemaListFunc.create(this, eventId));
    }

    public d_2<List<OrderSummary>> theatreSchedules(long id, String date, final long eventId) {
        return cityLocator.getLocationObservable()
                .d(TheatreSchedulesFunc.create(this, id, date))
                .a(new ApiErrorTransformer(networkStateManager))
                .i(retryHandlerProvider.getRetryHandler())
                .f(TheatreListFunc.create(this, eventId));
    }

    public d_2<List<OrderSummary>> concertHallSchedules(long id, String date, final long eventId) {
        return cityLocator.getLocationObservable()
                .d(ConcertHallSchedulesFunc.create(this, id, date))
                .a(new ApiErrorTransformer(networkStateManager))
                .i(retryHandlerProvider.getRetryHandler())
                .f(ConcertHallListFunc.create(this, eventId));
    }

    /**
     * Unlike the cinema, theatre and hall methods, this maps the whole places response and applies
     * no event filter.
     */
    public d_2<List<OrderSummary>> concertSchedules(long id, String date) {
        return cityLocator.getLocationObservable()
                .d(ConcertSchedulesFunc.create(this, id, date))
                .a(new ApiErrorTransformer(networkStateManager))
                .i(retryHandlerProvider.getRetryHandler())
                .f(PlacesMapperFunc.create(mapper));
    }

    public d_2<List<OrderSummary>> movieSchedulesNearby(long id, String date) {
        return cityLocator.getLocationObservable()
                .d(MovieSchedulesNearbyFunc.create(this, id, date))
                .a(new ApiErrorTransformer(networkStateManager))
                .i(retryHandlerProvider.getRetryHandler())
                .f(PlacesMapperNearbyFunc.create(mapper));
    }

    /**
     * The return type is raw, so callers get no element type from the compiler here.
     */
    public d_2 performanceSchedulesNearby(long id, String date) {
        return cityLocator.getLocationObservable()
                .d(PerformanceSchedulesNearbyFunc.create(this, id, date))
                .a(new ApiErrorTransformer(networkStateManager))
                .i(retryHandlerProvider.getRetryHandler())
                .f(PlacesMapperPerformanceFunc.create(mapper));
    }

    /**
     * Takes no id or date; only the emitted coordinates shape the request.
     */
    public d_2<List<OrderSummary>> nowShowing() {
        return cityLocator.getLocationObservable()
                .d(NowShowingFunc.create(this))
                .a(new ApiErrorTransformer(networkStateManager))
                .i(retryHandlerProvider.getRetryHandler())
                .f(SchedulesMapFunc.create(mapper));
    }

    public d_2<List<OrderSummary>> featured() {
        return cityLocator.getLocationObservable()
                .d(FeaturedFunc.create(this))
                .a(new ApiErrorTransformer(networkStateManager))
                .i(retryHandlerProvider.getRetryHandler())
                .f(SchedulesMapNearbyFunc.create(mapper));
    }
}
