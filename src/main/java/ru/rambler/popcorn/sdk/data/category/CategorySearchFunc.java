/*
 * Stores a freshly fetched TypesDto in the repository's CacheStore under the search query, as the
 * flatMap step of NetworkCategoryRepository.search that runs after the network result arrives.
 */
package ru.rambler.popcorn.sdk.data.category;

import ru.rambler.popcorn.sdk.data.dto.types.TypesDto;

final class CategorySearchFunc implements rx.functions.Func1<TypesDto, rx.Observable<TypesDto>> {
    private final NetworkCategoryRepository repository;

    /**
     * Captured at creation, so each search builds its own function bound to its own query.
     */
    private final String query;

    private CategorySearchFunc(NetworkCategoryRepository repository,
                               String query) {
        this.repository = repository;
        this.query = query;
    }

    public static rx.functions.Func1<TypesDto, rx.Observable<TypesDto>> create(NetworkCategoryRepository repository,
                                                            String query) {
        return new CategorySearchFunc(repository, query);
    }

    @Override
    public rx.Observable<TypesDto> call(TypesDto categoryItems) {
        return repository.cache.put(query, categoryItems);
    }
}
