/*
 * Base for the SDK's DAOs on top of ORMLite. save inserts a row or updates it by id, and saveAll
 * saves each item on its own with no shared transaction, so earlier items stay saved if a later
 * one fails.
 */
package ru.rambler.kassa.sdk.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

public abstract class GenericDao<T, ID> extends BaseDaoImpl<T, ID> {

    public GenericDao(ConnectionSource connectionSource, Class<T> type) throws SQLException {
        super(connectionSource, type);
    }

    public void save(T object) throws SQLException {
        createOrUpdate(object);
    }

    public void saveAll(List<T> objects) throws SQLException {
        for (T instance : objects) {
            save(instance);
        }
    }

    public List<T> getAll() throws SQLException {
        return queryForAll();
    }
}
