/*
 * Rx map step for the cache balance chain, converting a BalanceDto read from storage into a
 * Counter.
 */
package ru.rambler.popcorn.sdk.data.source;

import ru.rambler.popcorn.sdk.data.dto.bonus.BalanceDto;
import ru.rambler.popcorn.sdk.data.metrics.Counter;
import rx.functions.Func1;

final class CacheBalanceFunc implements Func1<BalanceDto, Counter> {
    private final CacheDataSource cache;

    private CacheBalanceFunc(CacheDataSource cache) {
        this.cache = cache;
    }

    public static Func1<BalanceDto, Counter> create(CacheDataSource cache) {
        return new CacheBalanceFunc(cache);
    }

    @Override
    public Counter call(BalanceDto balanceDto) {
        // Reads the mapper through CacheDataSource's package-private final field on each call, so
        // it uses whatever mapper that source was built with.
        return cache.balanceMapper.map(balanceDto);
    }
}
