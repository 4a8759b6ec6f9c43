/*
 * Rx map step for the network schedule chain: the stored list of BonusDto is turned into a list of
 * Price by the HallListMapper passed to create.
 */
package ru.rambler.popcorn.sdk.data.source;

import java.util.List;

import ru.rambler.popcorn.sdk.data.dto.bonus.BonusDto;
import ru.rambler.popcorn.sdk.data.mapper.bonus.HallListMapper;
import ru.rambler.popcorn.sdk.data.metrics.Price;
import rx.functions.Func1;

final class BonusMapperFunc implements Func1<List<BonusDto>, List<Price>> {
    private final HallListMapper mapper;

    private BonusMapperFunc(HallListMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1<List<BonusDto>, List<Price>> create(HallListMapper mapper) {
        return new BonusMapperFunc(mapper);
    }

    @Override
    public List<Price> call(List<BonusDto> bonusDtos) {
        // The result is exactly what the mapper returns, and this class adds no checks of its own.
        return mapper.map(bonusDtos);
    }
}
