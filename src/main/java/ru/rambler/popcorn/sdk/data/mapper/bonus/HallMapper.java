/*
 * Wraps the balance value of a BalanceDto in a new Counter; a null DTO throws NullPointerException
 * before any Counter exists.
 */
package ru.rambler.popcorn.sdk.data.mapper.bonus;

import ru.rambler.popcorn.sdk.data.dto.bonus.BalanceDto;
import ru.rambler.popcorn.sdk.data.mapper.BaseMapper;
import ru.rambler.popcorn.sdk.data.metrics.Counter;

public class HallMapper extends BaseMapper<Counter, BalanceDto> {
    @Override
    public Counter map(BalanceDto balanceDto) {
        return new Counter(balanceDto.getBalance());
    }
}
