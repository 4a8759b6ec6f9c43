/*
 * flatMap selector for EventRepository.getPerformances. Each location fix starts a performances
 * request with that fix's latitude and longitude, made through the repository's package-visible
 * apiService. The returned Observable is merged into the stream by flatMap.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import ru.rambler.kassa.sdk.domain.dto.SectionEventsDto;

final class PerformancesLocationMapper implements rx.functions.Func1<android.location.Location, rx.Observable<SectionEventsDto>> {

    @Override
    public rx.Observable<SectionEventsDto> call(final android.location.Location location) {
        return repository.apiService.getPerformances(location.getLatitude(), location.getLongitude());
    }

    private final EventRepository repository;

    private PerformancesLocationMapper(EventRepository repository) {
        this.repository = repository;
    }

    public static rx.functions.Func1<android.location.Location, rx.Observable<SectionEventsDto>> create(EventRepository repository) {
        return new PerformancesLocationMapper(repository);
    }
}
