/*
 * Last Rx step of the movies-and-cinemas chain, converting a cached API response into result items
 * with the mapper given at construction.
 */
package ru.rambler.popcorn.sdk.data.search;

import java.util.List;

import rx.functions.Func1;
import ru.rambler.popcorn.sdk.data.dto.search.SearchResponseDto;
import ru.rambler.popcorn.sdk.data.mapper.search.SearchResultMapper;
import ru.rambler.popcorn.sdk.data.model2.ModelInfo;

final class MoviesResponseMapFunc implements Func1<SearchResponseDto, List<ModelInfo>> {
    private final SearchResultMapper mapper;

    private MoviesResponseMapFunc(SearchResultMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1<SearchResponseDto, List<ModelInfo>> of(SearchResultMapper mapper) {
        return new MoviesResponseMapFunc(mapper);
    }

    @Override
    public List<ModelInfo> call(SearchResponseDto searchResponseDto) {
        // The mapper is captured directly rather than read from the repository, which lets that
        // repository field stay private.
        return mapper.map(searchResponseDto);
    }
}
