/*
 * Handles poster clicks for an EventPosterCardSchedulesViewHolder. When built with expanded true,
 * each click tells the holder's presenter to change the filter to the holder's stored event;
 * otherwise clicks do nothing.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.schedule;

import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.presentation.screens.events.EventListener;

final class EventPosterClickListener implements EventListener {

    private final EventPosterCardSchedulesViewHolder holder;
    private final boolean expanded;

    private EventPosterClickListener(final EventPosterCardSchedulesViewHolder holder, final boolean expanded) {
        this.holder = holder;
        this.expanded = expanded;
    }

    public static EventListener create(final EventPosterCardSchedulesViewHolder holder, final boolean expanded) {
        return new EventPosterClickListener(holder, expanded);
    }

    @Override
    public void onEventClick(Event2 event) {
        if (expanded) {
            // Uses holder.event, the event set by the latest showSchedule, and ignores the event
            // argument.
            holder.presenter.notifyFilterChanged(holder.event);
        }
    }
}
