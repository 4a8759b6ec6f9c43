package ru.rambler.popcorn.sdk.data.category;

import ru.rambler.popcorn.sdk.data.dto.types.TypesDto;

/**
 * Stores the fetched payload in the cache under the search query and continues with what the cache
 * returns.
 */
final class CategorySearchFunc implements f.c.f_2<TypesDto, f.d_2<TypesDto>> {
    private final NetworkCategoryRepository repository;

    private final String query;

    private CategorySearchFunc(NetworkCategoryRepository repository,
                               String query) {
        this.repository = repository;
        this.query = query;
    }

    public static f.c.f_2<TypesDto, f.d_2<TypesDto>> create(NetworkCategoryRepository repository,
                                                            String query) {
        return new CategorySearchFunc(repository, query);
    }

    @Override
    public f.d_2<TypesDto> call(TypesDto categoryItems) {
        // The query is the cache key, so CategoryRepository can read the same data back with that
        // string.
        return repository.cache.put(query, categoryItems);
    }
}
