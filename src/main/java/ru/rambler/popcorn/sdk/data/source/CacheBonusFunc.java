/*
 * Rx map step for the cache schedule chain, applied after the array has become a list, converting
 * BonusDto items into Price items.
 */
package ru.rambler.popcorn.sdk.data.source;

import java.util.List;

import ru.rambler.popcorn.sdk.data.dto.bonus.BonusDto;
import ru.rambler.popcorn.sdk.data.metrics.Price;
import rx.functions.Func1;

final class CacheBonusFunc implements Func1<List<BonusDto>, List<Price>> {
    private final CacheDataSource cache;

    private CacheBonusFunc(CacheDataSource cache) {
        this.cache = cache;
    }

    public static Func1<List<BonusDto>, List<Price>> create(CacheDataSource cache) {
        return new CacheBonusFunc(cache);
    }

    @Override
    public List<Price> call(List<BonusDto> bonusDtos) {
        // Goes through the source's package-private bonusMapper field rather than holding its own
        // mapper.
        return cache.bonusMapper.map(bonusDtos);
    }
}
