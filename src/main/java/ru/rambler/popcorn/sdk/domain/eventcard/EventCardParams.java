/*
 * Mutable request for one event card that carries an event id and a suffix. The setters return
 * this for chaining. The package-private constructor ties the request to the EventCardUseCase that
 * creates it.
 */
package ru.rambler.popcorn.sdk.domain.eventcard;

import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;

public class EventCardParams extends CachingFetcher.FetchRequest<Event2> {
    private long eventId;
    private String suffix;

    EventCardParams(EventCardUseCase useCase) {
        super(useCase);
    }

    public long getEventId() {
        return eventId;
    }

    public EventCardParams setEventId(long eventId) {
        this.eventId = eventId;
        return this;
    }

    public String getSuffix() {
        return suffix;
    }

    public EventCardParams setSuffix(String suffix) {
        this.suffix = suffix;
        return this;
    }
}
