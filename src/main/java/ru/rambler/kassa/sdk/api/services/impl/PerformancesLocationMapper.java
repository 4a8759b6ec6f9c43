package ru.rambler.kassa.sdk.api.services.impl;

import ru.rambler.kassa.sdk.domain.dto.SectionEventsDto;

/**
 * Turns a location into a performances request using latitude, then longitude.
 */
final class PerformancesLocationMapper implements f.c.f_2<android.location.Location, f.d_2<SectionEventsDto>> {

    @Override
    public f.d_2<SectionEventsDto> call(final android.location.Location location) {
        // Each emitted location issues a new request.
        return repository.apiService.getPerformances(location.getLatitude(), location.getLongitude());
    }

    private final EventRepository repository;

    private PerformancesLocationMapper(EventRepository repository) {
        this.repository = repository;
    }

    public static f.c.f_2<android.location.Location, f.d_2<SectionEventsDto>> create(EventRepository repository) {
        return new PerformancesLocationMapper(repository);
    }
}
