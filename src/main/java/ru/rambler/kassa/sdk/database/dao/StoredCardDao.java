/*
 * Data access for StoredCard rows keyed by String, adding nothing beyond the shared save, saveAll
 * and getAll helpers.
 */
package ru.rambler.kassa.sdk.database.dao;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

import ru.rambler.kassa.sdk.domain.vo.StoredCard;

public class StoredCardDao extends GenericDao<StoredCard, String> {

    public StoredCardDao(ConnectionSource connectionSource,
                         Class<StoredCard> storedCardClass) throws SQLException {
        super(connectionSource, storedCardClass);
    }
}
