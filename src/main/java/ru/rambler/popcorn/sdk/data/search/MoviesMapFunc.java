/*
 * Rx step that writes each API response into the cache store under a fixed key before the response
 * is mapped.
 */
package ru.rambler.popcorn.sdk.data.search;

import rx.functions.Func1;
import rx.Observable;
import ru.rambler.popcorn.sdk.data.dto.search.SearchResponseDto;

final class MoviesMapFunc implements Func1<SearchResponseDto, Observable<SearchResponseDto>> {
    private final MoviesAndCinemasRepository repository;
    private final String query;

    private MoviesMapFunc(MoviesAndCinemasRepository repository, String query) {
        this.repository = repository;
        this.query = query;
    }

    public static Func1<SearchResponseDto, Observable<SearchResponseDto>> of(MoviesAndCinemasRepository repository, String query) {
        return new MoviesMapFunc(repository, query);
    }

    @Override
    public Observable<SearchResponseDto> call(SearchResponseDto response) {
        // Returns the cache store's own Observable, so what flows downstream, and when, is
        // whatever put() emits rather than the original response.
        return repository.dataSource.put(query, response);
    }
}
