/*
 * Contract between ReceiverPresenter and its screen: the screen supplies the link id and optional
 * date, and the presenter picks the destination.
 */
package ru.rambler.popcorn.sdk.presentation.receiver;

import org.joda.time.DateTime;

import ru.rambler.kassa.base.StringProvider;
import ru.rambler.popcorn.sdk.data.model.Event2;

public interface ReceiverView extends StringProvider {
    long getEventId();

    boolean hasEventDate();

    String getEventDate();

    void openMovieCard(Event2 movie, DateTime selectedDate);

    void openMain();
}
