package ru.rambler.buyticket.storage;

import f.h_2;

import java.util.List;

import ru.rambler.buyticket.data.database.entity.SessionNotification;

/**
 * Entries are keyed by a long row id, while getEntryById takes a String.
 */
public interface TicketDao {

    h_2<List<SessionNotification>> getAllEntries();

    h_2<SessionNotification> getEntryById(String id);

    void updateEntry(long id, String eventId, String eventTitle, String places, long timestamp);

    /**
     * The stream yields the id of the inserted row.
     */
    h_2<Long> insertEntry(String eventId, String eventTitle, String places, long timestamp);

    f.a_2 observeEntry(long id);

    void deleteEntry(long id);

}
