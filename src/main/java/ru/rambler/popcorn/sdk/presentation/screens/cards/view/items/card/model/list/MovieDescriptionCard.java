/*
 * Card list row model of type 5 holding one Event2.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.list;

import ru.rambler.popcorn.sdk.data.model.Event2;

public class MovieDescriptionCard extends CardListItem {

    private final Event2 event;

    public MovieDescriptionCard(final Event2 event) {
        // Type 5 keeps this card apart from DescriptionCard, which also holds an Event2 but uses
        // type 4.
        super(5);
        this.event = event;
    }

    public Event2 getEvent() {
        return event;
    }
}
