package ru.rambler.kassa.sdk.api.services.impl;

import ru.rambler.kassa.sdk.domain.dto.SectionEventsDto;

/**
 * Turns a location into a concerts request using its latitude and longitude.
 */
final class ConcertsLocationMapper implements f.c.f_2<android.location.Location, f.d_2<SectionEventsDto>> {


    @Override
    public f.d_2<SectionEventsDto> call(final android.location.Location location) {
        // The argument order is latitude, then longitude.
        return repository.apiService.getConcerts(location.getLatitude(), location.getLongitude());
    }

    private final EventRepository repository;

    private ConcertsLocationMapper(EventRepository repository) {
        this.repository = repository;
    }

    public static f.c.f_2<android.location.Location, f.d_2<SectionEventsDto>> create(EventRepository repository) {
        return new ConcertsLocationMapper(repository);
    }
}
