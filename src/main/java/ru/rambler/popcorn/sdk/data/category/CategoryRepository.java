/*
 * Serves category searches from a CacheStore alone, with no network call, mapping the stored
 * TypesDto to Category objects through OptionGroupMapper.
 */
package ru.rambler.popcorn.sdk.data.category;

import java.util.List;

import ru.rambler.popcorn.sdk.data.badge.Category;
import ru.rambler.popcorn.sdk.data.dto.types.TypesDto;
import ru.rambler.popcorn.sdk.data.mapper.option.OptionGroupMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;
import ru.rambler.popcorn.sdk.domain.repository.SearchRepository;

public class CategoryRepository implements SearchRepository {

    private final CacheStore cache;

    private final OptionGroupMapper mapper;

    public CategoryRepository(CacheStore cache, OptionGroupMapper mapper) {
        this.cache = cache;
        this.mapper = mapper;
    }

    @Override
    public rx.Observable<List<Category>> search(String query) {
        // The query string itself is the cache key, the same key NetworkCategoryRepository uses
        // when it stores fetched results with cache.put.
        return cache.get(query, TypesDto.class)
                .map(CategoryItemMapFunc.create(mapper));
    }
}
