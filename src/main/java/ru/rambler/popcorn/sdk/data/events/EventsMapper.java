/*
 * Converts a cached SectionListDto into the search result list by passing its sections to
 * EventsRepository's BookingMapper.
 */
package ru.rambler.popcorn.sdk.data.events;

import ru.rambler.popcorn.sdk.data.dto.section.SectionListDto;
import rx.functions.Func1;

final class EventsMapper implements Func1 {
	private final EventsRepository repository;

	private EventsMapper(final EventsRepository repository) {
		this.repository = repository;
	}

	public static Func1 create(
			final EventsRepository repository
	) {
		return new EventsMapper(repository);
	}

	@Override
	public Object call(final Object param0) {
		// Uses the package-private eventMapper field. An input that is not a SectionListDto makes
		// the cast throw ClassCastException.
		return repository.eventMapper.mapList(((SectionListDto) param0).getSections());
	}
}
