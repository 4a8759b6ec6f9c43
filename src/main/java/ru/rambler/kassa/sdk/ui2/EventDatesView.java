package ru.rambler.kassa.sdk.ui2;

import java.util.Date;
import java.util.List;

import ru.rambler.kassa.sdk.domain.vo.OrderSummary;

/**
 * A schedule screen: sessions of one event or one venue on a date. The presenters read the shown
 * item's id under several names (getMovieId, getEventId, getEndTime) and an event to narrow a venue's
 * schedule to (getEntityId, 0 for all).
 */
public interface EventDatesView extends DataView<List<OrderSummary>> {
    long getMovieId();

    long getEventId();

    long getEndTime();

    /**
     * 0 means no narrowing: ListFilters keeps every schedule for an id of 0 or less.
     */
    long getEntityId();

    /**
     * The day whose sessions are loaded.
     */
    Date getDate();
}
