/*
 * Fetches event sections from the API for either the last known location or the selected city,
 * retries failures, caches each response under the search query, and maps it to the result list.
 * searchEvents chains fetchEvents with an error transformer and the shared retry handler, then the
 * LocationEventsFetcher and LocationEventsMapper steps, which reach into the package-private
 * eventMapper and cacheStorage fields. Entries are stored keyed by query, the same key under which
 * EventsRepository reads SectionListDto entries.
 */
package ru.rambler.popcorn.sdk.data.events;

import android.location.Location;

import java.util.List;

import ru.rambler.buyticket.api.ApiErrorTransformer;
import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.dto.section.SectionListDto;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.mapper.section.BookingMapper;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.data.response.PagedResponse;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;
import ru.rambler.popcorn.sdk.domain.repository.SearchEventsRepository;
import rx.Observable;

public class LocationEventsRepository implements SearchEventsRepository {
	private final ApiService apiService;
	private final CityLocator locationSource;
	final BookingMapper eventMapper;
	private final CityRepository radiusSource;
	private final NetworkStateManager networkState;
	final CacheStore cacheStorage;
	private final RetryHandlerProvider scheduler;

	public LocationEventsRepository(
			final ApiService apiService,
			final CityLocator locationProvider,
			final BookingMapper eventMapper,
			final CityRepository radiusProvider,
			final NetworkStateManager networkState,
			final CacheStore cacheStorage,
			final RetryHandlerProvider scheduler
	) {
		this.apiService = apiService;
		locationSource = locationProvider;
		this.eventMapper = eventMapper;
		this.radiusSource = radiusProvider;
		this.networkState = networkState;
		this.cacheStorage = cacheStorage;
		this.scheduler = scheduler;
	}

	/**
	 * fetchEvents runs once when searchEvents is called, so a retry resubscribes to the same
	 * request with the same coordinates or city id. ApiErrorTransformer comes before retryWhen, so
	 * the retry handler sees the transformed errors. The cache write comes after the retry, so a
	 * failing put is not retried. query serves only as the cache key, while section goes to the
	 * API.
	 */
	@Override
	public Observable<List<PagedResponse<Event2>>> searchEvents(String query, String section) {
		// the response is stored in the cache under the query key before mapping
		return fetchEvents(section)
				.compose(new ApiErrorTransformer(networkState))
				.retryWhen(scheduler.getRetryHandler())
				.flatMap(LocationEventsFetcher.create(this, query))
				.map(LocationEventsMapper.create(this));
	}

	/**
	 * Both the location and the selected city are read before the branch. So getSelectedCity()
	 * must return a city even when coordinates are used, and a null last location fails only in
	 * the near-city branch.
	 */
	public Observable<SectionListDto> fetchEvents(String section) {
		final Location location = locationSource.getLastLocation();
		final int radius = radiusSource.getSelectedCity().getId();
		// isNearCity chooses the request. Near a city, the latitude and longitude of the last
		// location go to getEvents. Otherwise the request carries the id from getSelectedCity(),
		// held in radius.
		return locationSource.isNearCity()
				? apiService.getEvents(section, location.getLatitude(), location.getLongitude())
				: apiService.getEvents(section, radius);
	}
}
