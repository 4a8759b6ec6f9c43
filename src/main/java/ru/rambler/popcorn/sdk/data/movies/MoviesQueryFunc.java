/*
 * Stores each fetched SectionListDto in the cache under the query string captured at creation. It
 * is used in flatMap, so the put result must be an Observable, and its items go on to
 * MoviesListFunc.
 */
package ru.rambler.popcorn.sdk.data.movies;

import ru.rambler.popcorn.sdk.data.dto.section.SectionListDto;

final class MoviesQueryFunc implements rx.functions.Func1 {
    private final MoviesRemoteRepository repository;
    private final String query;

    private MoviesQueryFunc(MoviesRemoteRepository repository, String query) {
        this.repository = repository;
        this.query = query;
    }

    public static rx.functions.Func1 create(MoviesRemoteRepository repository, String query) {
        return new MoviesQueryFunc(repository, query);
    }

    @Override
    public Object call(Object o) {
        SectionListDto dto = (SectionListDto)o;
        return repository.cacheStore.put(query, dto);
    }
}
