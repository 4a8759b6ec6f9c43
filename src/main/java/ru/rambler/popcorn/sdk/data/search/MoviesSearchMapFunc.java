/*
 * Maps a cached search response to result items for SearchMoviesRepository.
 */
package ru.rambler.popcorn.sdk.data.search;

import java.util.List;

import rx.functions.Func1;
import ru.rambler.popcorn.sdk.data.dto.search.SearchResponseDto;
import ru.rambler.popcorn.sdk.data.model2.ModelInfo;

final class MoviesSearchMapFunc implements Func1<SearchResponseDto, List<ModelInfo>> {
    private final SearchMoviesRepository repository;

    private MoviesSearchMapFunc(SearchMoviesRepository repository) {
        this.repository = repository;
    }

    public static Func1<SearchResponseDto, List<ModelInfo>> of(SearchMoviesRepository repository) {
        return new MoviesSearchMapFunc(repository);
    }

    @Override
    public List<ModelInfo> call(SearchResponseDto responseDto) {
        // Reads the mapper through the repository's package-private field on each call, so this
        // function needs that field to stay non-private and non-null.
        return repository.mapper.map(responseDto);
    }
}
