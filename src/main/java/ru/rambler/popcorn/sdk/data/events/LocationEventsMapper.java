/*
 * Converts a cached SectionListDto into the search result list by passing its sections to
 * LocationEventsRepository's BookingMapper.
 */
package ru.rambler.popcorn.sdk.data.events;

import ru.rambler.popcorn.sdk.data.dto.section.SectionListDto;
import rx.functions.Func1;

final class LocationEventsMapper implements Func1 {
	private final LocationEventsRepository repository;

	private LocationEventsMapper(final LocationEventsRepository repository) {
		this.repository = repository;
	}

	public static Func1 create(
			final LocationEventsRepository repository
	) {
		return new LocationEventsMapper(repository);
	}

	@Override
	public Object call(final Object param0) {
		// Reads the package-private eventMapper field. A value that is not a SectionListDto fails
		// the cast with ClassCastException.
		return repository.eventMapper.mapList(((SectionListDto) param0).getSections());
	}
}
