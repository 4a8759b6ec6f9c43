/*
 * Rx map step for the cache details chain, converting a PromoCodeDto read from storage into a
 * Slot.
 */
package ru.rambler.popcorn.sdk.data.source;

import ru.rambler.popcorn.sdk.data.dto.bonus.PromoCodeDto;
import ru.rambler.popcorn.sdk.data.metrics.Slot;
import rx.functions.Func1;

final class CacheReferralFunc implements Func1<PromoCodeDto, Slot> {
    private final CacheDataSource cache;

    private CacheReferralFunc(CacheDataSource cache) {
        this.cache = cache;
    }

    public static Func1<PromoCodeDto, Slot> create(CacheDataSource cache) {
        return new CacheReferralFunc(cache);
    }

    @Override
    public Slot call(PromoCodeDto promoCodeDto) {
        // Goes through the source's package-private referralMapper field.
        return cache.referralMapper.map(promoCodeDto);
    }
}
