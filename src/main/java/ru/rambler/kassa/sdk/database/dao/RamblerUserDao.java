/*
 * Data access for RamblerUser rows keyed by String; DatabaseHelper creates one instance and caches
 * it until close.
 */
package ru.rambler.kassa.sdk.database.dao;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

import ru.rambler.kassa.sdk.domain.vo.RamblerUser;

public class RamblerUserDao extends GenericDao<RamblerUser, String> {

    public RamblerUserDao(ConnectionSource connectionSource, Class<RamblerUser> ramblerUserClass) throws SQLException {
        super(connectionSource, ramblerUserClass);
    }

}
