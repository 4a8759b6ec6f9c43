/*
 * Read queries over the City table that pick cities by the current flag, by the type column and by
 * timestamp recency. Methods that return a single City give null when no row matches.
 */
package ru.rambler.kassa.sdk.database.dao;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import ru.rambler.kassa.sdk.domain.vo.City;

public class CityDao extends GenericDao<City, Integer> {

    public CityDao(ConnectionSource connectionSource,
                   Class<City> storedCardClass) throws SQLException {
        super(connectionSource, storedCardClass);
    }

    public City getCurrentCity() throws SQLException {
        return queryForFirst(queryBuilder()
                .where()
                .eq("current", true)
                .prepare());
    }

    /**
     * Returns the newest type 1 city: rows are sorted by timestamp descending and the first is
     * taken.
     */
    public City getLatestOfTypeOne() throws SQLException {
        return queryForFirst(queryBuilder()
                .orderBy("timestamp", false)
                .where()
                .eq("type", 1)
                .prepare());
    }

    /**
     * With timesAmount 3 this returns the three newest cities; among cities with equal timestamps,
     * names decide the order in ascending order.
     */
    public List<City> getRecentCities(Long timesAmount) throws SQLException {
        final QueryBuilder<City, Integer> builder = queryBuilder();
        builder.orderBy("timestamp", false);// desc
        builder.orderBy("name", true);
        builder.limit(timesAmount);
        return query(builder.prepare());
    }

    public List<City> getAllCities() throws SQLException {
        final QueryBuilder<City, Integer> builder = queryBuilder();
        builder.orderBy("timestamp", false);// desc
        builder.orderBy("name", true);
        return query(builder.prepare());
    }

    /**
     * Returns type 0 cities sorted by name, leaving out every id passed in; passing ids 1 and 2
     * excludes those two rows.
     */
    public List<City> getNonLocalCities(Integer... filteredIds) throws SQLException {
        return query(queryBuilder()
                .orderBy("name", true)
                .where().eq("type", 0).and().notIn("id", filteredIds)
                .prepare());
    }

    /**
     * Returns the newest type 0 city, or null when there is none.
     */
    public City getLatestLocalCity() throws SQLException {
        final QueryBuilder<City, Integer> builder = queryBuilder();
        builder.where().eq("type", 0);
        builder.orderBy("timestamp", false);// desc
        return queryForFirst(builder.prepare());
    }
}
