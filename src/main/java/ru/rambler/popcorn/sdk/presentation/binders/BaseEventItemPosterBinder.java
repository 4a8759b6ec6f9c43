/*
 * Holds the title and trailer views and the event shown in a poster list item, and forwards a
 * click on the item to the listener with that event. Subclasses set movie and clickListener before
 * any click arrives.
 */
package ru.rambler.popcorn.sdk.presentation.binders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.screens.events.EventListener;

public class BaseEventItemPosterBinder {
    @BindView(R.id.text_movie_title)
    TextView movieTitleTextView;
    @BindView(R.id.trailer_button)
    View trailerView;

    protected Event2 movie;
    protected EventListener clickListener;

    @OnClick
    void onMovieClicked() {
        clickListener.onEventClick(movie);
    }
}
