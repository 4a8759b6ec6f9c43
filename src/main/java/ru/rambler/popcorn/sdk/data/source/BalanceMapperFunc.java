/*
 * Rx map step for the network balance chain: each BalanceDto that comes out of the cache write is
 * turned into a Counter by the HallMapper passed to create.
 */
package ru.rambler.popcorn.sdk.data.source;

import ru.rambler.popcorn.sdk.data.dto.bonus.BalanceDto;
import ru.rambler.popcorn.sdk.data.mapper.bonus.HallMapper;
import ru.rambler.popcorn.sdk.data.metrics.Counter;
import rx.functions.Func1;

final class BalanceMapperFunc implements Func1<BalanceDto, Counter> {
    private final HallMapper mapper;

    private BalanceMapperFunc(HallMapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Each call makes a new wrapper that holds only the given mapper.
     */
    public static Func1<BalanceDto, Counter> create(HallMapper mapper) {
        return new BalanceMapperFunc(mapper);
    }

    @Override
    public Counter call(BalanceDto balanceDto) {
        return mapper.map(balanceDto);
    }
}
