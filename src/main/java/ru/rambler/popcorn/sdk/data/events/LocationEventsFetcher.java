/*
 * Writes each SectionListDto response into LocationEventsRepository's cache under the search
 * query, and serves as the flatMap step of searchEvents.
 */
package ru.rambler.popcorn.sdk.data.events;

import ru.rambler.popcorn.sdk.data.dto.section.SectionListDto;
import rx.functions.Func1;

final class LocationEventsFetcher implements Func1 {
	private final LocationEventsRepository repository;
	private final String query;

	private LocationEventsFetcher(
			final LocationEventsRepository repository,
			final String query
	) {
		this.repository = repository;
		this.query = query;
	}

	public static Func1 create(
			final LocationEventsRepository repository,
			final String query
	) {
		return new LocationEventsFetcher(repository, query);
	}

	@Override
	public Object call(final Object param0) {
		// flatMap subscribes to whatever put returns, so the next step sees what put emits rather
		// than this input. LocationEventsMapper then casts that value back to SectionListDto.
		return repository.cacheStorage.put(query, (SectionListDto) param0);
	}
}
