/*
 * flatMap selector for EventRepository.getConcerts. For each location fix, it starts the concerts
 * request with that fix's latitude and longitude, using the repository's package-visible
 * apiService. flatMap merges the results, so every location emission leads to its own request.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import ru.rambler.kassa.sdk.domain.dto.SectionEventsDto;

final class ConcertsLocationMapper implements rx.functions.Func1<android.location.Location, rx.Observable<SectionEventsDto>> {


    @Override
    public rx.Observable<SectionEventsDto> call(final android.location.Location location) {
        return repository.apiService.getConcerts(location.getLatitude(), location.getLongitude());
    }

    private final EventRepository repository;

    private ConcertsLocationMapper(EventRepository repository) {
        this.repository = repository;
    }

    public static rx.functions.Func1<android.location.Location, rx.Observable<SectionEventsDto>> create(EventRepository repository) {
        return new ConcertsLocationMapper(repository);
    }
}
