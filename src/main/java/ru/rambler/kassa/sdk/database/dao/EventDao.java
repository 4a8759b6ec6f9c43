/*
 * Data access for Event rows keyed by Integer, with only the shared save, saveAll and getAll
 * helpers.
 */
package ru.rambler.kassa.sdk.database.dao;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

import ru.rambler.kassa.sdk.domain.vo.Event;

public class EventDao extends GenericDao<Event, Integer> {

    public EventDao(ConnectionSource connectionSource, Class<Event> eventClass) throws SQLException {
        super(connectionSource, eventClass);
    }
}
