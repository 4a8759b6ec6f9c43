/*
 * Builds a Slot from a promo-code DTO. Code becomes the title and message the subtitle, while
 * discount and bonus are rounded into the start and end times.
 */
package ru.rambler.popcorn.sdk.data.mapper.bonus;

import ru.rambler.popcorn.sdk.data.dto.bonus.PromoCodeDto;
import ru.rambler.popcorn.sdk.data.mapper.BaseMapper;
import ru.rambler.popcorn.sdk.data.metrics.Slot;

public class SeatMapper extends BaseMapper<Slot, PromoCodeDto> {
    @Override
    public Slot map(PromoCodeDto promoCodeDto) {
        // Math.round picks the nearest whole number and rounds halves upward, so a discount of 2.5
        // becomes 3 and 2.4 becomes 2.
        return new Slot.SlotBuilder()
                .withTitle(promoCodeDto.getCode())
                .withStartTime(Math.round(promoCodeDto.getDiscount()))
                .withSubtitle(promoCodeDto.getMessage())
                .withEndTime(Math.round(promoCodeDto.getBonus()))
                .build();
    }
}
