/*
 * Wraps an OptionGroupMapper as an RxJava Func1 so CategoryRepository can turn each cached
 * TypesDto into a list of Category inside Observable.map.
 */
package ru.rambler.popcorn.sdk.data.category;

import java.util.List;

import ru.rambler.popcorn.sdk.data.badge.Category;
import ru.rambler.popcorn.sdk.data.dto.types.TypesDto;
import ru.rambler.popcorn.sdk.data.mapper.option.OptionGroupMapper;

final class CategoryItemMapFunc implements rx.functions.Func1<TypesDto, List<Category>> {
    private final OptionGroupMapper mapper;

    private CategoryItemMapFunc(OptionGroupMapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Construction goes only through this factory, which returns the interface type.
     */
    public static rx.functions.Func1<TypesDto, List<Category>> create(OptionGroupMapper mapper) {
        return new CategoryItemMapFunc(mapper);
    }

    @Override
    public List<Category> call(TypesDto typesDto) {
        return mapper.map(typesDto);
    }
}
