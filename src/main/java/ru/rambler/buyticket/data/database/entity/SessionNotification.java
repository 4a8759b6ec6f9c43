/*
 * Row type for stored session notifications: an event id, event title, place title and timestamp
 * fixed at construction, plus a mutable id. Equality, hashing and toString use only the four
 * constructor fields, so two objects that differ only in id compare equal.
 */
package ru.rambler.buyticket.data.database.entity;

import kotlin.jvm.internal.Intrinsics;

public final class SessionNotification {
    /**
     * Stays 0 until setId is called; the DAO insert binds 0 as NULL for the id column, and the DAO
     * reads set the id from the stored row.
     */
    private long id;

    private final String eventId;

    private final String eventTitle;

    private final String placeTitle;

    private final long timestamp;

    public SessionNotification(String eventId, String eventTitle, String placeTitle, long timestamp) {
        this.eventId = eventId;
        this.eventTitle = eventTitle;
        this.placeTitle = placeTitle;
        this.timestamp = timestamp;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public String getPlaceTitle() {
        return placeTitle;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SessionNotification)) return false;
        SessionNotification item = (SessionNotification) o;
        // Intrinsics.areEqual is a null-safe equals: two nulls match, and null never matches a
        // non-null value.
        return Intrinsics.areEqual((Object) eventId, (Object) item.eventId)
                && Intrinsics.areEqual((Object) eventTitle, (Object) item.eventTitle)
                && Intrinsics.areEqual((Object) placeTitle, (Object) item.placeTitle)
                && timestamp == item.timestamp;
    }

    @Override
    public int hashCode() {
        int result = eventId != null ? eventId.hashCode() : 0;
        result = 31 * result + (eventTitle != null ? eventTitle.hashCode() : 0);
        result = 31 * result + (placeTitle != null ? placeTitle.hashCode() : 0);
        // Folds the 64-bit timestamp into an int by XOR of its high and low halves; for example,
        // (1L << 32) | 5 gives 1 ^ 5 = 4.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "SessionNotification(eventId=" + eventId + ", eventTitle=" + eventTitle
                + ", placeTitle=" + placeTitle + ", timestamp=" + timestamp + ")";
    }
}
