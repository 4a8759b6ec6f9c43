/*
 * Shows a schedule's event as a poster through EventItemPosterBinder. The binder is attached once,
 * in the constructor, with a click listener built from this holder and the expanded flag. Each
 * showSchedule stores the event that this listener later reads, then rebinds the poster.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.schedule;

import android.view.View;

import javax.inject.Inject;

import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.binders.EventItemPosterBinder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardsController;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.base.BaseCardSchedulesViewHolder;

public class EventPosterCardSchedulesViewHolder extends BaseCardSchedulesViewHolder {

    @Inject
    CardsController presenter;
    @Inject
    EventItemPosterBinder posterBinder;

    /**
     * Package-private so EventPosterClickListener can read the latest event. It stays null until
     * showSchedule runs.
     */
    Event2 event;

    public EventPosterCardSchedulesViewHolder(View itemView, boolean expanded) {
        super(itemView);
        // Injection has to come first, because posterBinder is null until then.
        ComponentHolder.getComponent().inject(this);
        posterBinder.bind(itemView, EventPosterClickListener.create(this, expanded));
    }

    @Override
    public void showSchedule(Schedule schedule) {
        event = schedule.getEvent();
        posterBinder.bindMovie(event);
    }
}
