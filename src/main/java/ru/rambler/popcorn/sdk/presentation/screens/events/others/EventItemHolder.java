/*
 * Holds one event row in a list and hands all display and click wiring to an injected poster
 * binder, which is reused each time the row is rebound to another event.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.others;

import android.view.View;

import javax.inject.Inject;

import ru.rambler.kassa.base.BaseViewHolder;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.binders.EventItemPosterBinder;
import ru.rambler.popcorn.sdk.presentation.screens.events.EventListener;

public class EventItemHolder extends BaseViewHolder {
    @Inject EventItemPosterBinder posterBinder;

    public EventItemHolder(View view, EventListener eventListener) {
        super(view);
        // Injection must run before the next line, because posterBinder stays null until the
        // component fills it.
        ComponentHolder.getComponent().inject(this);
        posterBinder.bind(view, eventListener);
    }

    @Override
    public void bind(Object event) {
        bind((Event2) event);
    }

    public void bind(Event2 event) {
        posterBinder.bindMovie(event);
    }
}
