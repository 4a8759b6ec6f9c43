/*
 * Storage contract for session notification entries: reads return rx Singles, insertEntry emits a
 * Long, observeEntry returns a Completable, and updateEntry and deleteEntry run directly with no
 * return value.
 */
package ru.rambler.buyticket.storage;

import rx.Single;

import java.util.List;

import ru.rambler.buyticket.data.database.entity.SessionNotification;

public interface TicketDao {

    Single<List<SessionNotification>> getAllEntries();

    Single<SessionNotification> getEntryById(String id);

    void updateEntry(long id, String eventId, String eventTitle, String places, long timestamp);

    Single<Long> insertEntry(String eventId, String eventTitle, String places, long timestamp);

    rx.Completable observeEntry(long id);

    void deleteEntry(long id);

}
