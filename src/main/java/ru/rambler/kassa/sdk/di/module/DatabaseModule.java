/*
 * Builds the local database layer: a DatabaseHelper from a Context, and DAOs for cities, tickets,
 * places, events, stored cards and users, each opened over the helper's connection source. Every
 * DAO method catches the SQLException its constructor can throw and rethrows it wrapped in
 * SdkException, so callers see an unchecked failure. TicketDao is the only DAO here that depends
 * on others and needs a PlaceDao and an EventDao built first.
 */
package ru.rambler.kassa.sdk.di.module;

import android.content.Context;

import java.sql.SQLException;

import ru.rambler.kassa.sdk.ui3.SdkException;
import ru.rambler.kassa.sdk.database.DatabaseHelper;
import ru.rambler.kassa.sdk.database.dao.CityDao;
import ru.rambler.kassa.sdk.database.dao.EventDao;
import ru.rambler.kassa.sdk.database.dao.PlaceDao;
import ru.rambler.kassa.sdk.database.dao.StoredCardDao;
import ru.rambler.kassa.sdk.database.dao.TicketDao;
import ru.rambler.kassa.sdk.database.dao.RamblerUserDao;
import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.kassa.sdk.domain.vo.Event;
import ru.rambler.kassa.sdk.domain.vo.Place;
import ru.rambler.kassa.sdk.domain.vo.RamblerUser;
import ru.rambler.kassa.sdk.domain.vo.StoredCard;
import ru.rambler.kassa.sdk.domain.vo.Ticket;

public class DatabaseModule {

    /**
     * Package-private and without a try block, unlike the DAO methods, because constructing the
     * helper throws no checked SQLException.
     */
    DatabaseHelper provideDatabaseHelper(Context context) {
        return new DatabaseHelper(context);
    }

    public CityDao provideCityDao(DatabaseHelper helper) {
        try {
            return new CityDao(helper.getConnectionSource(), City.class);
        } catch (SQLException e) {
            // The cause is kept inside SdkException; no method here declares throws, so
            // SdkException must be unchecked.
            throw new SdkException(e);
        }
    }

    /**
     * The ticket DAO receives the place and event DAOs along with the connection source, so both
     * must already exist when this is called.
     */
    public TicketDao provideTicketDao(DatabaseHelper databaseHelper, PlaceDao placeDao, EventDao eventDao) {
        try {
            return new TicketDao(databaseHelper.getConnectionSource(), Ticket.class, placeDao, eventDao);
        } catch (SQLException e) {
            throw new SdkException(e);
        }
    }

    public PlaceDao providePlaceDao(DatabaseHelper databaseHelper) {
        try {
            return new PlaceDao(databaseHelper.getConnectionSource(), Place.class);
        } catch (SQLException e) {
            throw new SdkException(e);
        }
    }

    public EventDao provideEventDao(DatabaseHelper databaseHelper) {
        try {
            return new EventDao(databaseHelper.getConnectionSource(), Event.class);
        } catch (SQLException e) {
            throw new SdkException(e);
        }
    }

    public StoredCardDao provideStoredCardDao(DatabaseHelper databaseHelper) {
        try {
            return new StoredCardDao(databaseHelper.getConnectionSource(), StoredCard.class);
        } catch (SQLException e) {
            throw new SdkException(e);
        }
    }

    public RamblerUserDao provideUserDao(DatabaseHelper databaseHelper) {
        try {
            return new RamblerUserDao(databaseHelper.getConnectionSource(), RamblerUser.class);
        } catch (SQLException e) {
            throw new SdkException(e);
        }
    }
}
