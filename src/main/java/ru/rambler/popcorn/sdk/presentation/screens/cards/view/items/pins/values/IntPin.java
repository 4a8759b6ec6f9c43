/*
 * Wraps one int as a pin item with the fixed type code 2, and getValue2 returns the stored value.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.pins.values;

import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.pins.base.PinItem;

public class IntPin extends PinItem {

    private final int value;

    public IntPin(int value) {
        super(2);
        this.value = value;
    }

    public int getValue2() {
        return value;
    }
}
