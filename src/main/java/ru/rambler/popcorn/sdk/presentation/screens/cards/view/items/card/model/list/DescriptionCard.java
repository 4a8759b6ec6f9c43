/*
 * Card list row model of type 4 holding one Event2.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.list;

import ru.rambler.popcorn.sdk.data.model.Event2;

public class DescriptionCard extends CardListItem {

    private final Event2 event;

    public DescriptionCard(Event2 event) {
        // Type 4 is the row type for this card.
        super(4);
        this.event = event;
    }

    public Event2 getEvent() {
        return event;
    }
}
