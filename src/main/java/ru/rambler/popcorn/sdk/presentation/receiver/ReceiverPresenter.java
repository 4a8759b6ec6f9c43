/*
 * Loads the linked event when the view starts and tells the view where to go: the movie card on
 * each emitted event, the main screen on error. The request suffix is the link's date if present,
 * otherwise the presenter's creation date formatted as dd.MM.YYYY.
 */
package ru.rambler.popcorn.sdk.presentation.receiver;

import rx.Subscriber;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.domain.eventcard.EventCardUseCase;

public class ReceiverPresenter extends BasePresenter<ReceiverView> {
    private static final DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("dd.MM.YYYY");

    private final EventCardUseCase movieUseCase;
    /**
     * Captured once at construction, not at each start.
     */
    private final DateTime createdAt = DateTime.now();

    public ReceiverPresenter(EventCardUseCase movieUseCase) {
        this.movieUseCase = movieUseCase;
    }

    @Override
    public void onStart2() {
        String date;
        if (getView2().hasEventDate()) {
            date = getView2().getEventDate();
        } else {
            date = dateFormatter.print(createdAt);
        }

        final String dateString = date;

        subscribe2(movieUseCase.createParams()
                .setEventId(getView2().getEventId())
                .setSuffix(date)
                .execute(), new Subscriber<Event2>() {
            public void onMovieLoaded(Event2 movie) {
                // The same string sent as the suffix is parsed back with the same formatter, e.g.
                // "25.12.2020" gives the start of that day as the selected date.
                getView2().openMovieCard(movie, DateTime.parse(dateString, dateFormatter));
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getView2().openMain();
            }

            @Override
            public void onNext(Event2 movie) {
                onMovieLoaded(movie);
            }
        });
    }
}
