/*
 * Builds location-driven Observables that load cinema, concert hall and theatre lists through
 * ApiService, taking coordinates from each CityLocator emission. Each chain passes API errors
 * through ApiErrorTransformer, retries with the handler from RetryHandlerProvider and maps the
 * response with DtoMapper.toSectionPlaces. loadCinemasPictured zips the cinema list with a
 * CinemasPicturedDto source built by ResultConsumer.create(this) and turns the pictured entries
 * into Booking values, filtering them against the loaded cinemas when the test-mode flag is on.
 * handleResult parses the bundled cinemas.json asset with Gson and sends the result, or an error,
 * to a subscriber.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import android.content.Context;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Func2;
import rx.Observable;
import rx.Subscriber;
import ru.rambler.buyticket.api.ApiErrorTransformer;
import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.utils.ErrorFactoryKt;
import ru.rambler.kassa.sdk.SdkGlobals;
import ru.rambler.kassa.sdk.api.services.ApiService;
import ru.rambler.kassa.sdk.domain.dto.CinemaPicturedItemDto;
import ru.rambler.kassa.sdk.domain.dto.CinemasPicturedDto;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;
import ru.rambler.kassa.sdk.domain.vo.Booking;
import ru.rambler.kassa.sdk.domain.vo.PagedResult;
import ru.rambler.kassa.sdk.domain.vo.Place;
import ru.rambler.kassa.sdk.geo.location.CityLocator;
import ru.rambler.kassa.util.AssetUtils;

public class PlacesLoader {

    /**
     * Package-private; handleResult uses it both to read the asset and to build the error when
     * parsing yields nothing.
     */
    final Context context;
    final ApiService apiService;
    private final DtoMapper sectionMapper;
    private final RetryHandlerProvider scheduler;
    private final CityLocator locationProvider;
    private final NetworkStateManager networkState;

    public PlacesLoader(Context context, ApiService apiService, DtoMapper sectionMapper, RetryHandlerProvider scheduler, CityLocator locationProvider, NetworkStateManager networkState) {
        this.context = context;
        this.apiService = apiService;
        this.sectionMapper = sectionMapper;
        this.scheduler = scheduler;
        this.locationProvider = locationProvider;
        this.networkState = networkState;
    }

    public Observable<List<PagedResult<Place>>> loadCinemas() {
        // The transformer is composed before retryWhen, so the retry handler sees errors already
        // converted by ApiErrorTransformer. A retry resubscribes to the whole chain, location
        // lookup included, and the mapping runs only on successful responses.
        return locationProvider.getLocationObservable()
                .flatMap(location -> apiService.getCinemas(location.getLatitude(), location.getLongitude()))
                .compose(new ApiErrorTransformer<>(networkState))
                .retryWhen(scheduler.getRetryHandler())
                .map(sectionMapper::toSectionPlaces);
    }

    /**
     * Same chain as loadCinemas and loadTheatres; only the ApiService call differs.
     */
    public Observable<List<PagedResult<Place>>> loadConcertHalls() {
        return locationProvider.getLocationObservable()
                .flatMap(location -> apiService.getConcertHalls(location.getLatitude(), location.getLongitude()))
                .compose(new ApiErrorTransformer<>(networkState))
                .retryWhen(scheduler.getRetryHandler())
                .map(sectionMapper::toSectionPlaces);
    }

    public Observable<List<PagedResult<Place>>> loadTheatres() {
        return locationProvider.getLocationObservable()
                .flatMap(location -> apiService.getTheatres(location.getLatitude(), location.getLongitude()))
                .compose(new ApiErrorTransformer<>(networkState))
                .retryWhen(scheduler.getRetryHandler())
                .map(sectionMapper::toSectionPlaces);
    }

    /**
     * zipWith pairs the n-th cinema list with the n-th pictured DTO, so the output never emits
     * more items than the smaller source and ends when either source completes.
     */
    public Observable<List<Booking>> loadCinemasPictured() {
        // Pictured cinemas are read from the bundled asset file
        return loadCinemas().zipWith(Observable.<CinemasPicturedDto>create(ResultConsumer.create(this)),
                new Func2<List<PagedResult<Place>>, CinemasPicturedDto, List<Booking>>() {
                    @Override
                    public List<Booking> call(List<PagedResult<Place>> placesList, CinemasPicturedDto cinemasPictured) {

                        // Read on every zip pairing, not once per subscription.
                        boolean isTestMode = SdkGlobals.FeatureFlags.isTestMode();

                        // Index of API cinemas keyed by the id as a string. Ids of 0 are left out,
                        // and a repeated id keeps the last Place seen.
                        Map<String, Place> allCinemas = new HashMap<String, Place>();
                        for (PagedResult<Place> pagedResult : placesList) {
                            for (Place place : pagedResult.getItems()) {
                                if (place.getId() != 0) {
                                    allCinemas.put(String.valueOf(place.getId()), place);
                                }
                            }
                        }

                        List<Booking> resultList = new ArrayList<Booking>();
                        for (CinemaPicturedItemDto pictured : cinemasPictured.getCinemas()) {
                            // Ids are compared as strings, so pictured id 12 matches a Place whose
                            // getId() is 12.
                            boolean cinemaFromApi = (null != allCinemas.get(String.valueOf(pictured.getId())));
                            // With the flag set, only cinemas returned by the API are kept
                            if (cinemaFromApi || !isTestMode) {
                                // When the mapper returns null, the Booking is marked paid and
                                // carries an empty Place from PlaceBuilder instead. The pictured
                                // fields go into the builder as they stand: background photo as
                                // code, id as timestamp and icon as name.
                                Place place = sectionMapper.toPlace(pictured.getPlace());
                                resultList.add(new Booking.Builder()
                                        .withPaid(place == null)
                                        .withCode(pictured.getPhotoBg())
                                        .withTimestamp(pictured.getId())
                                        .withPlace((place != null) ? place : new Place.PlaceBuilder().build())
                                        .withName(pictured.getPhotoIcon())
                                        .build());
                            }
                        }
                        return resultList;
                    }
                }
        );
    }

    /**
     * Emits the bundled pictured-cinema list; the source of loadCinemasPictured.
     */
    void handleResult(Subscriber<? super CinemasPicturedDto> subscriber) {
        // The asset is read and parsed again on every subscription, with a fresh Gson instance.
        String json = AssetUtils.readAsset(context, "cinemas.json");
        CinemasPicturedDto picturedDto = new GsonBuilder().create().fromJson(json, CinemasPicturedDto.class);
        // Only a non-null DTO reaches the zip. A null parse sends an error built from the context,
        // which zipWith passes on to the loadCinemasPictured subscriber.
        if (picturedDto != null) {
            subscriber.onNext(picturedDto);
        } else {
            subscriber.onError(ErrorFactoryKt.fromContext(context));
        }
        subscriber.onCompleted();
    }
}
