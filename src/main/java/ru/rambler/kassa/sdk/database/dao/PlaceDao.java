/*
 * Data access for Place rows keyed by Integer; TicketDao uses it to save each ticket's place.
 */
package ru.rambler.kassa.sdk.database.dao;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

import ru.rambler.kassa.sdk.domain.vo.Place;

public class PlaceDao extends GenericDao<Place, Integer> {

    public PlaceDao(ConnectionSource connectionSource, Class<Place> placeClass) throws SQLException {
        super(connectionSource, placeClass);
    }
}
