/*
 * Maps a cached search response to result items for SearchRepository.
 */
package ru.rambler.popcorn.sdk.data.search;

import java.util.List;

import rx.functions.Func1;
import ru.rambler.popcorn.sdk.data.dto.search.SearchResponseDto;
import ru.rambler.popcorn.sdk.data.model2.ModelInfo;

final class SearchMapFunc implements Func1<SearchResponseDto, List<ModelInfo>> {
    private final SearchRepository repository;

    private SearchMapFunc(SearchRepository repository) {
        this.repository = repository;
    }

    public static Func1<SearchResponseDto, List<ModelInfo>> of(SearchRepository repository) {
        return new SearchMapFunc(repository);
    }

    @Override
    public List<ModelInfo> call(SearchResponseDto responseDto) {
        // Reads the mapper through the repository's package-private field on each call. Because
        // the field is final, it is always the instance given to the repository constructor.
        return repository.mapper.map(responseDto);
    }
}
