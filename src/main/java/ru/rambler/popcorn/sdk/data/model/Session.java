/*
 * Describes a single showing of an event at one location, filled field by field through
 * SessionBuilder, which writes into one Session and hands back that same instance from build. A
 * session with no positive id counts as unassigned.
 */
package ru.rambler.popcorn.sdk.data.model;

import ru.rambler.kassa.sdk.domain.Item;

public class Session implements Item {
    private long sessionId;
    private String ticketCode;
    private String displayTime;
    private long startTimestamp; // Start Timestamp
    private boolean enabled;
    private boolean available;
    private int capacity;
    /**
     * Schedule.groupByLocation reads this on every session, so a session put into a schedule must
     * have a location set.
     */
    private Location2 location;
    private String note;

    public String getDisplayTime() {
        return displayTime;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public boolean isAvailable() {
        return available;
    }

    public int getCapacity() {
        return capacity;
    }

    public Location2 getLocation() {
        return location;
    }

    /**
     * sessionId is a long that starts at 0, so a session whose builder never called setSessionId
     * reports true here, as does any negative id.
     */
    public boolean isUnassigned() {
        return sessionId <= 0;
    }

    public String getNote() {
        return note;
    }

    /**
     * Setters return this for chaining; fields left unset keep Java defaults (0, false, null).
     */
    public static class SessionBuilder {
        private final Session session;

        public SessionBuilder() {
            session = new Session();
        }

        public SessionBuilder setTicketCode(String ticketCode) {
            session.ticketCode = ticketCode;

            return this;
        }

        public SessionBuilder setEnabled(boolean enabled) {
            session.enabled = enabled;

            return this;
        }

        public SessionBuilder setLocation(Location2 location) {
            session.location = location;

            return this;
        }

        public SessionBuilder setCapacity(int capacity) {
            session.capacity = capacity;

            return this;
        }

        public SessionBuilder setSessionId(long sessionId) {
            session.sessionId = sessionId;

            return this;
        }

        public SessionBuilder setDisplayTime(String displayTime) {
            session.displayTime = displayTime;

            return this;
        }

        public SessionBuilder setAvailable(boolean available) {
            session.available = available;

            return this;
        }

        public SessionBuilder setStartTimestamp(long startTimestamp) {
            session.startTimestamp = startTimestamp;

            return this;
        }

        public SessionBuilder setNote(String note) {
            session.note = note;

            return this;
        }

        public Session build() {
            return session;
        }
    }

}
