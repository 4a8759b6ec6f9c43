/*
 * Rx function that turns the BonusDto array read from the cache into a list for the schedule
 * chain.
 */
package ru.rambler.popcorn.sdk.data.source;

import java.util.Arrays;
import java.util.List;

import ru.rambler.popcorn.sdk.data.dto.bonus.BonusDto;
import rx.functions.Func1;

final class ArrayToListFunc implements Func1<BonusDto[], List<BonusDto>> {
    private static final ArrayToListFunc INSTANCE = new ArrayToListFunc();

    private ArrayToListFunc() {
    }

    public static Func1<BonusDto[], List<BonusDto>> getInstance() {
        return INSTANCE;
    }

    @Override
    public List<BonusDto> call(BonusDto[] dtos) {
        // The result is a fixed-size view backed by the array rather than a copy, and a null array
        // throws.
        return Arrays.asList(dtos);
    }
}
