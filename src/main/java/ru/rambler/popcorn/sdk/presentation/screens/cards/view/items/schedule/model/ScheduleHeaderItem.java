/*
 * Header row model that holds the label text, with view type 1 so the schedule adapter shows it
 * through the header holder.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.schedule.model;

public class ScheduleHeaderItem extends ScheduleItem {

    protected String text;

    public ScheduleHeaderItem(String text) {
        super(1);
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
