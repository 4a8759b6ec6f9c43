/*
 * Wraps an OptionGroupMapper as an RxJava Func1; NetworkCategoryRepository applies it as the last
 * step of search, after the fetched TypesDto has been written to the cache.
 */
package ru.rambler.popcorn.sdk.data.category;

import java.util.List;

import ru.rambler.popcorn.sdk.data.badge.Category;
import ru.rambler.popcorn.sdk.data.dto.types.TypesDto;
import ru.rambler.popcorn.sdk.data.mapper.option.OptionGroupMapper;

final class CategoryListMapFunc implements rx.functions.Func1<TypesDto, List<Category>> {
    /**
     * Holds only the mapper, so one instance can serve every emission of the stream.
     */
    private final OptionGroupMapper mapper;

    private CategoryListMapFunc(OptionGroupMapper mapper) {
        this.mapper = mapper;
    }

    public static rx.functions.Func1<TypesDto, List<Category>> create(OptionGroupMapper mapper) {
        return new CategoryListMapFunc(mapper);
    }

    @Override
    public List<Category> call(TypesDto response) {
        return mapper.map(response);
    }
}
