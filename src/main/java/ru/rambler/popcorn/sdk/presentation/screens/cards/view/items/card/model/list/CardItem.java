/*
 * Card list row model holding one Schedule.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.list;

import ru.rambler.popcorn.sdk.data.model.Schedule;

public class CardItem extends CardListItem {

    private final Schedule schedule;

    public CardItem(Schedule schedule) {
        // Type 2 is the row type that BaseCardSchedulesViewHolder expects, since it casts its item
        // to CardItem.
        super(2);
        this.schedule = schedule;
    }

    public Schedule getSchedule() {
        return schedule;
    }
}
