/*
 * Builds the schedule, now-showing and featured streams. Every public method follows one pipeline.
 * It takes the CityLocator's location observable and flatMaps each emitted value into an
 * ApiService request through a small Func1 class. The result then passes through
 * ApiErrorTransformer and is resubscribed on errors according to the RetryHandlerProvider's
 * handler. Finally it is mapped from DTOs to value objects by another Func1. The helper functions
 * reach back into apiService and mapper through the service reference, so those two fields are
 * package-private.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import java.util.List;

import rx.Observable;
import ru.rambler.buyticket.api.ApiErrorTransformer;
import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.ApiService;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;
import ru.rambler.kassa.sdk.domain.vo.Event;
import ru.rambler.kassa.sdk.domain.vo.OrderSummary;
import ru.rambler.kassa.sdk.geo.location.CityLocator;

public class ScheduleService {
    /**
     * Package-private so that the Func1 helpers in this package can issue requests without a
     * getter.
     */
    final ApiService apiService;
    /**
     * Shared with the list and event map functions, which read it through the service reference.
     */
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

    public Observable<Event> movieSchedules(long id, String date) {
        // Emits one Event per location value, because PlacesEventMapFunc reduces the response to
        // its creation details. compose comes before retryWhen, so the retry handler receives
        // transformed errors. A retry resubscribes to the whole upstream, location observable
        // included. The map runs after the retry, so a mapping failure is not retried.
        return cityLocator.getLocationObservable()
                .flatMap(MovieSchedulesFunc.create(this, id, date))
                .compose(new ApiErrorTransformer(networkStateManager))
                .retryWhen(retryHandlerProvider.getRetryHandler())
                .map(PlacesEventMapFunc.create(this));
    }

    public Observable<Event> performanceSchedules(long id, String date) {
        // Same shape as movieSchedules: the performance request is sent, and
        // PlacesEventMapPerformanceFunc produces the Event.
        return cityLocator.getLocationObservable()
                .flatMap(PerformanceSchedulesFunc.create(this, id, date))
                .compose(new ApiErrorTransformer(networkStateManager))
                .retryWhen(retryHandlerProvider.getRetryHandler())
                .map(PlacesEventMapPerformanceFunc.create(this));
    }

    public Observable<List<OrderSummary>> cinemaSchedules(long id, String date, final long eventId) {
        // Location values still drive the request, but CinemaSchedulesFunc sends only id and date.
        // eventId is used only after mapping, to filter the event schedules.
        return cityLocator.getLocationObservable()
                .flatMap(CinemaSchedulesFunc.create(this, id, date))
                .compose(new ApiErrorTransformer(networkStateManager))
                .retryWhen(retryHandlerProvider.getRetryHandler())
                .map(CinemaListFunc.create(this, eventId));
    }

    public Observable<List<OrderSummary>> theatreSchedules(long id, String date, final long eventId) {
        // id and date select the theatre request. TheatreListFunc captures eventId separately to
        // filter the mapped schedules.
        return cityLocator.getLocationObservable()
                .flatMap(TheatreSchedulesFunc.create(this, id, date))
                .compose(new ApiErrorTransformer(networkStateManager))
                .retryWhen(retryHandlerProvider.getRetryHandler())
                .map(TheatreListFunc.create(this, eventId));
    }

    public Observable<List<OrderSummary>> concertHallSchedules(long id, String date, final long eventId) {
        // Same flow as theatreSchedules, using the concert-hall request and filter classes.
        return cityLocator.getLocationObservable()
                .flatMap(ConcertHallSchedulesFunc.create(this, id, date))
                .compose(new ApiErrorTransformer(networkStateManager))
                .retryWhen(retryHandlerProvider.getRetryHandler())
                .map(ConcertHallListFunc.create(this, eventId));
    }

    public Observable<List<OrderSummary>> concertSchedules(long id, String date) {
        // There is no event filter here: PlacesMapperFunc maps the places response straight to
        // order summaries.
        return cityLocator.getLocationObservable()
                .flatMap(ConcertSchedulesFunc.create(this, id, date))
                .compose(new ApiErrorTransformer(networkStateManager))
                .retryWhen(retryHandlerProvider.getRetryHandler())
                .map(PlacesMapperFunc.create(mapper));
    }

    public Observable<List<OrderSummary>> movieSchedulesNearby(long id, String date) {
        // Sends the same movie request as movieSchedules but keeps the full places list instead of
        // reducing it to one Event.
        return cityLocator.getLocationObservable()
                .flatMap(MovieSchedulesNearbyFunc.create(this, id, date))
                .compose(new ApiErrorTransformer(networkStateManager))
                .retryWhen(retryHandlerProvider.getRetryHandler())
                .map(PlacesMapperNearbyFunc.create(mapper));
    }

    public Observable performanceSchedulesNearby(long id, String date) {
        // Counterpart of movieSchedulesNearby for performances. It returns a raw Observable, so
        // its signature gives callers no element type.
        return cityLocator.getLocationObservable()
                .flatMap(PerformanceSchedulesNearbyFunc.create(this, id, date))
                .compose(new ApiErrorTransformer(networkStateManager))
                .retryWhen(retryHandlerProvider.getRetryHandler())
                .map(PlacesMapperPerformanceFunc.create(mapper));
    }

    public Observable<List<OrderSummary>> nowShowing() {
        // The request uses only the location, and SchedulesMapFunc turns the schedules DTO into
        // order summaries.
        return cityLocator.getLocationObservable()
                .flatMap(NowShowingFunc.create(this))
                .compose(new ApiErrorTransformer(networkStateManager))
                .retryWhen(retryHandlerProvider.getRetryHandler())
                .map(SchedulesMapFunc.create(mapper));
    }

    public Observable<List<OrderSummary>> featured() {
        // Like nowShowing, but against the featured endpoint, and mapped by
        // SchedulesMapNearbyFunc.
        return cityLocator.getLocationObservable()
                .flatMap(FeaturedFunc.create(this))
                .compose(new ApiErrorTransformer(networkStateManager))
                .retryWhen(retryHandlerProvider.getRetryHandler())
                .map(SchedulesMapNearbyFunc.create(mapper));
    }
}
