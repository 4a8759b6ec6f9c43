package ru.rambler.popcorn.sdk.data.search;

import f.c.f_2;
import f.d_2;
import ru.rambler.popcorn.sdk.data.dto.search.SearchResponseDto;

/**
 * The query held here is the cache key, which is the second argument of getLatLngEvents.
 */
final class MoviesMapFunc implements f_2<SearchResponseDto, d_2<SearchResponseDto>> {
    private final MoviesAndCinemasRepository repository;
    private final String query;

    private MoviesMapFunc(MoviesAndCinemasRepository repository, String query) {
        this.repository = repository;
        this.query = query;
    }

    public static f_2<SearchResponseDto, d_2<SearchResponseDto>> of(MoviesAndCinemasRepository repository, String query) {
        return new MoviesMapFunc(repository, query);
    }

    @Override
    public d_2<SearchResponseDto> call(SearchResponseDto response) {
        // Passes on the result of the cache's put, which the mapping step then receives.
        return repository.dataSource.put(query, response);
    }
}
