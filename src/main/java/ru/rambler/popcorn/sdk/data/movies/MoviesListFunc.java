/*
 * Final step of the remote movies chain: it casts each item to SectionListDto and maps its
 * sections through the shared BookingMapper into the list that searchByTags emits.
 */
package ru.rambler.popcorn.sdk.data.movies;

import ru.rambler.popcorn.sdk.data.dto.section.SectionListDto;

final class MoviesListFunc implements rx.functions.Func1 {
    private final MoviesRemoteRepository repository;

    private MoviesListFunc(MoviesRemoteRepository repository) {
        this.repository = repository;
    }

    public static rx.functions.Func1 create(MoviesRemoteRepository repository) {
        return new MoviesListFunc(repository);
    }

    @Override
    public Object call(Object o) {
        SectionListDto dto = (SectionListDto)o;
        return repository.mapper.mapList(dto.getSections());
    }
}
