/*
 * Answers event searches from the cache alone. The query string is the cache key, the read passes
 * a fixed expiry value, and the stored SectionListDto is mapped to the result through
 * BookingMapper inside EventsMapper.
 */
package ru.rambler.popcorn.sdk.data.events;

import java.util.List;

import ru.rambler.popcorn.sdk.data.dto.section.SectionListDto;
import ru.rambler.popcorn.sdk.data.mapper.section.BookingMapper;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.data.response.PagedResponse;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;
import ru.rambler.popcorn.sdk.domain.repository.SearchEventsRepository;
import rx.Observable;

public class EventsRepository implements SearchEventsRepository {
	private final CacheStore cacheStorage;
	/**
	 * Package-private so that EventsMapper can reach it through this repository.
	 */
	final BookingMapper eventMapper;

	public EventsRepository(CacheStore cacheStorage,
			BookingMapper eventMapper) {
		this.cacheStorage = cacheStorage;
		this.eventMapper = eventMapper;

	}

	@Override
	public Observable<List<PagedResponse<Event2>>> searchEvents(String query, String section) {
		// The expiry argument 3600000L is fixed here. getWithExpiry decides how an old or missing
		// entry for the query is handled.
		return cacheStorage
				.getWithExpiry(query, SectionListDto.class, 3600000L)
				.map(
						EventsMapper.create(this));
	}
}
