/*
 * Maps a cached SectionListDto read by MoviesRepositoryImpl by passing its sections to that
 * repository's BookingMapper; if the cache holds any other type, the cast fails.
 */
package ru.rambler.popcorn.sdk.data.movies;

import ru.rambler.popcorn.sdk.data.dto.section.SectionListDto;

final class MoviesMapFunc implements rx.functions.Func1 {
    private final MoviesRepositoryImpl repository;

    private MoviesMapFunc(MoviesRepositoryImpl repository) {
        this.repository = repository;
    }

    public static rx.functions.Func1 create(MoviesRepositoryImpl repository) {
        return new MoviesMapFunc(repository);
    }

    @Override
    public Object call(Object o) {
        SectionListDto dto = (SectionListDto)o;
        return repository.mapper.mapList(dto.getSections());
    }
}
