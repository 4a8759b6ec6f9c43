/*
 * Base for pin values; passes an int type code up to ValueHolder.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.pins.base;

import ru.rambler.kassa.base.ValueHolder;

public class PinItem extends ValueHolder {

    public PinItem(int type) {
        super(type);
    }
}
