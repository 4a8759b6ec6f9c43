package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.schedule.model;

/**
 * The type set here decides which holder ScheduleCardAdapter builds, so it must be 1 or 2.
 */
public class ScheduleItem {

    // view type used by the schedule adapter
    private int itemType;

    public ScheduleItem(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }
}
