/*
 * Storage contract for SessionNotification rows: insert returning an id, list all, find by event
 * id, delete by id.
 */
package ru.rambler.buyticket.data.database.dao;

import ru.rambler.buyticket.data.database.entity.SessionNotification;

import java.util.List;

public interface SessionNotificationDao {

    long insert(SessionNotification message);

    List<SessionNotification> getAll();

    SessionNotification findByEventId(String eventId);

    void deleteById(long id);
}
