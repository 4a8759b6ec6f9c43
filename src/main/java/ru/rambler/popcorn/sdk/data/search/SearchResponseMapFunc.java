/*
 * Last Rx step of the popular-tags chain, turning the cached API response into result items.
 */
package ru.rambler.popcorn.sdk.data.search;

import java.util.List;

import rx.functions.Func1;
import ru.rambler.popcorn.sdk.data.dto.search.SearchResponseDto;
import ru.rambler.popcorn.sdk.data.mapper.search.SearchResultMapper;
import ru.rambler.popcorn.sdk.data.model2.ModelInfo;

final class SearchResponseMapFunc implements Func1<SearchResponseDto, List<ModelInfo>> {
    private final SearchResultMapper mapper;

    private SearchResponseMapFunc(SearchResultMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1<SearchResponseDto, List<ModelInfo>> of(SearchResultMapper mapper) {
        return new SearchResponseMapFunc(mapper);
    }

    @Override
    public List<ModelInfo> call(SearchResponseDto searchResponseDto) {
        // Holds its own mapper reference, passed in by PopularTagsRepository, so that repository
        // can keep its mapper field private. The body matches MoviesResponseMapFunc.
        return mapper.map(searchResponseDto);
    }
}
