/*
 * Rx step that stores each popular-tags response in the cache store under the id given to getTags.
 */
package ru.rambler.popcorn.sdk.data.search;

import rx.functions.Func1;
import rx.Observable;
import ru.rambler.popcorn.sdk.data.dto.search.SearchResponseDto;

final class PopularTagsMapFunc implements Func1<SearchResponseDto, Observable<SearchResponseDto>> {
    private final PopularTagsRepository repository;
    private final String query;

    private PopularTagsMapFunc(PopularTagsRepository repository, String query) {
        this.repository = repository;
        this.query = query;
    }

    public static Func1<SearchResponseDto, Observable<SearchResponseDto>> of(PopularTagsRepository repository, String query) {
        return new PopularTagsMapFunc(repository, query);
    }

    @Override
    public Observable<SearchResponseDto> call(SearchResponseDto response) {
        // The response reaches the mapper only through the Observable returned by put(). If put()
        // emits nothing, the chain ends with no result.
        return repository.dataSource.put(query, response);
    }
}
