/*
 * Searches venues over the network and caches the raw response before mapping it. fetchPlaces
 * chooses the API call by location: coordinates when the locator reports being near the city,
 * otherwise the selected city's id. searchResults wraps that request with API error translation
 * and retry. It then writes each response to the cache under the caller's key through
 * PlacesSearchFunc, and maps its blocks to paged venue lists through SearchPlacesMapFunc.
 */
package ru.rambler.popcorn.sdk.data.places;

import android.location.Location;

import java.util.List;

import ru.rambler.buyticket.api.ApiErrorTransformer;
import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.domain.vo.PagedResult;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.dto.block.BlockListDto;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.mapper.SearchItemMapper;
import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;
import ru.rambler.popcorn.sdk.domain.repository.SearchResultRepository;

public class PlacesSearchRepository implements SearchResultRepository {

    private final ApiService api;
    private final NetworkStateManager networkState;
    /**
     * Package-private, like cache, so the helper functions in this package can use it.
     */
    final SearchItemMapper mapper;
    private final CityRepository cityProvider;
    private final CityLocator locationSource;
    final CacheStore cache;
    private final RetryHandlerProvider scheduler;

    public PlacesSearchRepository(ApiService api, NetworkStateManager networkState, SearchItemMapper mapper,
                                  CityRepository cityProvider,
                                  CityLocator locationSource,
                                  CacheStore cache,
                                  RetryHandlerProvider scheduler) {
        this.api = api;
        this.networkState = networkState;
        this.mapper = mapper;
        this.cityProvider = cityProvider;
        this.locationSource = locationSource;
        this.cache = cache;
        this.scheduler = scheduler;
    }

    protected rx.Observable<BlockListDto> fetchPlaces(String search) {
        // Location and city are read as soon as fetchPlaces is called, not when the returned
        // Observable is subscribed, so a retry reuses these same request parameters.
        Location location = locationSource.getLastLocation();
        int cityId = cityProvider.getSelectedCity().getId();
        if (locationSource.isNearCity()) {
            return api.getPlaces(search, location.getLatitude(), location.getLongitude());
        }else{
            return api.getPlaces(search, cityId);
        }
    }

    @Override
    public rx.Observable<List<PagedResult<Venue>>> searchResults(String key, String search) {
        // The order matters. Errors are translated and retried before the cache write, so only
        // successful responses reach the cache, and caching comes before mapping, so the raw DTO
        // is what gets stored.
        return fetchPlaces(search)
                .compose(new ApiErrorTransformer(networkState))
                .retryWhen(scheduler.getRetryHandler())
                .flatMap(PlacesSearchFunc.create(this, key))
                .map(SearchPlacesMapFunc.create(this));
    }
}
