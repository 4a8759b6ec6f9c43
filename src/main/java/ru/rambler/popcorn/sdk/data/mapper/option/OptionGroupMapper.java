/*
 * Converts a TypesDto into Category objects, one per OptionDto in input order, each carrying the
 * option's type, name and the badges built by mapOptions.
 */
package ru.rambler.popcorn.sdk.data.mapper.option;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.rambler.popcorn.sdk.data.dto.types.OptionDto;
import ru.rambler.popcorn.sdk.data.dto.types.TypesDto;
import ru.rambler.popcorn.sdk.data.mapper.BaseMapper;
import ru.rambler.popcorn.sdk.data.badge.Badge;
import ru.rambler.popcorn.sdk.data.badge.Category;

public class OptionGroupMapper extends BaseMapper<List<Category>, TypesDto> {

    @Override
    public List<Category> map(TypesDto types) {
        List<Category> result = new ArrayList<>();
        // An empty type list gives an empty result list.
        for (OptionDto optionGoupDto : types.getTypes()) {
            List<Badge> options = mapOptions(optionGoupDto);

            result.add(new Category(optionGoupDto.getType(),
                    optionGoupDto.getName(),
                    options));
        }
        return result;
    }

    private List<Badge> mapOptions(OptionDto optionDto) {
        List<Badge> result;
        // The match ignores case, so "empty" also takes the single-badge branch; every other type
        // gets badges numbered 1 and 2 from the first and second values.
        if (!optionDto.getType().equalsIgnoreCase("Empty")) {
            String firstValue = optionDto.getFirstValue();
            String secondValue = optionDto.getSecondValue();
            // Arrays.asList gives a fixed-size list, so badges cannot be added to or removed from
            // it later.
            result = Arrays.asList(new Badge(1, firstValue),
                    new Badge(2, secondValue));
        } else {
            // an "Empty" option carries only the first value
            String firstValue = optionDto.getFirstValue();
            result = Collections.singletonList(new Badge(1, firstValue));
        }

        return result;
    }
}
