/*
 * Card list row model holding a date for a header row.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.list;

import org.joda.time.DateTime;

public class DateHeaderItem extends CardListItem {

    private final DateTime date;

    public DateHeaderItem(DateTime date) {
        // Type 1 marks date header rows.
        super(1);
        this.date = date;
    }

    public DateTime getDate() {
        return date;
    }
}
