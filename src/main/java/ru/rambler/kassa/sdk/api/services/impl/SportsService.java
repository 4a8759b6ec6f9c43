/*
 * Loads sport schedules near the device location and turns them into a SeatMap summary. Each
 * pipeline starts from the CityLocator location stream and flatMaps it into an ApiService request.
 * It then applies the shared API error transformer and the retry handler, and maps the DTO to
 * domain values. The package-private fields are read directly by the Func helper classes, which
 * keep the request and mapping logic.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import android.content.Context;

import java.util.List;

import ru.rambler.buyticket.api.ApiErrorTransformer;
import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.ApiService;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;
import ru.rambler.kassa.sdk.domain.vo.ScheduleEntry;
import ru.rambler.kassa.sdk.domain.vo.SeatMap;
import ru.rambler.kassa.sdk.domain.vo.Section2;
import ru.rambler.kassa.sdk.geo.location.CityLocator;
import ru.rambler.kassa.sdk.ui3.OrderSummaryMapper;
import rx.Observable;

public class SportsService {

  final ApiService apiService;
  final DtoMapper domainService;
  final OrderSummaryMapper locationHelper;
  final Context context;

  private final RetryHandlerProvider buyTicketApi;
  private final CityLocator geoService;
  private final NetworkStateManager networkState;

  public SportsService(Context context, ApiService api, DtoMapper domainService, RetryHandlerProvider buyTicketApi, OrderSummaryMapper locationHelper,
                       CityLocator geoService, NetworkStateManager networkState) {
    this.context = context;
    this.apiService = api;
    this.domainService = domainService;
    this.buyTicketApi = buyTicketApi;
    this.locationHelper = locationHelper;
    this.geoService = geoService;
    this.networkState = networkState;
  }

  /**
   * With cached types and a specific sport, for example sportId 3, only schedules are fetched. If
   * lastSportTypes is null or sportId is -1, both types and schedules are fetched.
   */
  public Observable<SeatMap> getSchedule(int sportId, List<Section2> lastSportTypes) {

    // Already loaded sport types are reused when a specific sport is requested
    if (lastSportTypes != null && sportId != -1) {
      return filterSchedule(lastSportTypes, sportId);
    }

    // zipWith pairs the two requests item by item, so a summary is emitted only after both have
    // emitted, and both start from their own location subscription.
    return fetchSportTypes()
            .zipWith(fetchSchedules(sportId), SportsMergeFunc.create(this, sportId))
            ;
  }

  private Observable<List<Section2>> fetchSportTypes() {

    // retryWhen sits after compose, so a retry resubscribes the whole chain, including the
    // location lookup and the request; mapping happens only on a successful response.
    return geoService.getLocationObservable()
            .flatMap(SportTypesLocationFunc.create(this))
            .compose(new ApiErrorTransformer(networkState))
            .retryWhen(buyTicketApi.getRetryHandler())
            .map(SportTypesMapFunc.create(domainService));
  }

  private Observable<List<ScheduleEntry>> fetchSchedules(int sportId) {

    // Same order as fetchSportTypes, but the request may be filtered by sportId; -1 requests every
    // sport.
    return geoService.getLocationObservable()
            .flatMap(SportScheduleLocationFunc.create(this, sportId))
            .compose(new ApiErrorTransformer(networkState))
            .retryWhen(buyTicketApi.getRetryHandler())
            .map(SportsMapFunc.create(domainService));
  }

  /**
   * Fetches only the schedules and merges them with the given sport types, so the summary matches
   * the zipped path without asking for types again.
   */
  private Observable<SeatMap> filterSchedule(List<Section2> sportTypes, int sportId) {

    return geoService.getLocationObservable()
            .flatMap(SportScheduleFunc.create(this, sportId))
            .compose(new ApiErrorTransformer(networkState))
            .retryWhen(buyTicketApi.getRetryHandler())
            .map(SportsResultFunc.create(this, sportTypes, sportId));
  }
}
