/*
 * Converts bonus DTOs into Price values. map walks the input list in order and sends each element
 * through toHall, collecting the results in a new list, so an empty input gives an empty list.
 */
package ru.rambler.popcorn.sdk.data.mapper.bonus;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.popcorn.sdk.data.dto.bonus.BonusDto;
import ru.rambler.popcorn.sdk.data.mapper.BaseMapper;
import ru.rambler.popcorn.sdk.data.metrics.Price;

public class HallListMapper extends BaseMapper<List<Price>, List<BonusDto>> {
    @Override
    public List<Price> map(List<BonusDto> bonusDtos) {
        List<Price> hallList = new ArrayList<>();
        for (BonusDto dto : bonusDtos) {
            Price hall = toHall(dto);

            hallList.add(hall);
        }
        return hallList;
    }

    /**
     * Bonus value becomes the amount, name the currency and type the fee; keep this pairing when
     * editing.
     */
    public Price toHall(BonusDto dto) {
        return new Price.PriceBuilder()
                .withAmount(dto.getBonusValue())
                .withCurrency(dto.getName())
                .withFee(dto.getType())
                .build();
    }
}
