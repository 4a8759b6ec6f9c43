/*
 * Base card list row model with a fixed integer type that BaseCardAdapter reports as the view
 * type.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.list;

public class CardListItem {

    private final int itemType;

    public CardListItem(final int type) {
        itemType = type;
    }

    public int getItemType() {
        return itemType;
    }
}
