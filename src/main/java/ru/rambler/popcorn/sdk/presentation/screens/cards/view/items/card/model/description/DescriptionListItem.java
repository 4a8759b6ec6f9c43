/*
 * Base model for description rows that passes its row type on to ValueHolder.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.description;

import ru.rambler.kassa.base.ValueHolder;

public class DescriptionListItem extends ValueHolder {

    public DescriptionListItem(int type) {
        super(type);
    }
}
