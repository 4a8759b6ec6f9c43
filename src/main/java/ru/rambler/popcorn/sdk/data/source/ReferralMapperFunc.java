/*
 * Rx map step that ends the network details chain, turning the PromoCodeDto that comes out of the
 * cache write into a Slot with the SeatMapper passed to create.
 */
package ru.rambler.popcorn.sdk.data.source;

import ru.rambler.popcorn.sdk.data.dto.bonus.PromoCodeDto;
import ru.rambler.popcorn.sdk.data.mapper.bonus.SeatMapper;
import ru.rambler.popcorn.sdk.data.metrics.Slot;
import rx.functions.Func1;

final class ReferralMapperFunc implements Func1<PromoCodeDto, Slot> {
    private final SeatMapper mapper;

    private ReferralMapperFunc(SeatMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1<PromoCodeDto, Slot> create(SeatMapper mapper) {
        // Each call makes a new wrapper around the given mapper.
        return new ReferralMapperFunc(mapper);
    }

    @Override
    public Slot call(PromoCodeDto promoCodeDto) {
        return mapper.map(promoCodeDto);
    }
}
