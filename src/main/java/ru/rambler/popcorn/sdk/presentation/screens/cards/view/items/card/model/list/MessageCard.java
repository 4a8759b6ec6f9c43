/*
 * Card list row model of type 0 whose message can only be read through a getter.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.list;

public class MessageCard extends CardListItem {

    private String message;

    public String getMessage() {
        return message;
    }

    /**
     * Protected, so instances come only from subclasses or this package.
     */
    protected MessageCard() {
        super(0);
    }
}
