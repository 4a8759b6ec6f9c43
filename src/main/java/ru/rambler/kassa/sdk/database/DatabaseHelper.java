/*
 * Owns the SQLite schema for the SDK through ORMLite: onCreate builds seven entity tables, and
 * onUpgrade drops and rebuilds all of them while LocalDataCache carries the cities and the user
 * row across the rebuild. It also hands out one cached RamblerUserDao, which close clears. Its
 * recreate methods empty a single table by dropping it and creating it again.
 */
package ru.rambler.kassa.sdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import ru.rambler.kassa.sdk.database.dao.RamblerUserDao;
import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.kassa.sdk.domain.vo.Event;
import ru.rambler.kassa.sdk.domain.vo.HtmlTicket;
import ru.rambler.kassa.sdk.domain.vo.Place;
import ru.rambler.kassa.sdk.domain.vo.RamblerUser;
import ru.rambler.kassa.sdk.domain.vo.StoredCard;
import ru.rambler.kassa.sdk.domain.vo.Ticket;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "kassa.db";
    /**
     * Raising this number makes Android call onUpgrade on the next open, which wipes every table
     * except the city and user data that LocalDataCache restores.
     */
    private static final int DATABASE_VERSION = 21;

    private RamblerUserDao ramblerUserDao = null;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, Ticket.class);
            TableUtils.createTable(connectionSource, HtmlTicket.class);
            TableUtils.createTable(connectionSource, Event.class);
            TableUtils.createTable(connectionSource, Place.class);
            TableUtils.createTable(connectionSource, StoredCard.class);
            TableUtils.createTable(connectionSource, RamblerUser.class);
            TableUtils.createTable(connectionSource, City.class);
        } catch (SQLException e) {
            // Schema creation failures leave onCreate as unchecked exceptions, so they surface
            // from the call that opened the database.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // The cache must load before any drop, because it reads the old cities and users tables
        // with raw SQL. The oldVersion and newVersion values are never consulted, so every upgrade
        // is a full rebuild.
        final LocalDataCache dataCache = new LocalDataCache(database);
        dataCache.load();
        try {
            // Each drop ignores errors, so a table that the old schema lacks does not stop the
            // rebuild.
            TableUtils.dropTable(connectionSource, HtmlTicket.class, true);
            TableUtils.dropTable(connectionSource, Ticket.class, true);
            TableUtils.dropTable(connectionSource, Event.class, true);
            TableUtils.dropTable(connectionSource, Place.class, true);
            TableUtils.dropTable(connectionSource, StoredCard.class, true);
            TableUtils.dropTable(connectionSource, RamblerUser.class, true);
            TableUtils.dropTable(connectionSource, City.class, true);
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        // Runs only when every drop and create succeeded, and inserts the saved rows into the new
        // tables.
        dataCache.flush();
    }

    /**
     * Returns the same instance on every call until close; the first call binds it to the current
     * connection source.
     */
    public RamblerUserDao getRamblerUserDao() throws SQLException {
        if (ramblerUserDao == null) {
            ramblerUserDao = new RamblerUserDao(getConnectionSource(), RamblerUser.class);
        }
        return ramblerUserDao;
    }

    /**
     * Empties the Ticket table by dropping and recreating it. A SQLException is only printed and
     * never reaches the caller, and the three methods below follow the same pattern for their
     * tables.
     */
    public void recreateTicketTable() {
        try {
            final ConnectionSource connection = getConnectionSource();
            TableUtils.dropTable(connection, Ticket.class, true);
            TableUtils.createTable(connection, Ticket.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void recreateHtmlTicketTable() {
        try {
            final ConnectionSource connection = getConnectionSource();
            TableUtils.dropTable(connection, HtmlTicket.class, true);
            TableUtils.createTable(connection, HtmlTicket.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void recreateStoredCardTable() {
        try {
            final ConnectionSource connection = getConnectionSource();
            TableUtils.dropTable(connection, StoredCard.class, true);
            TableUtils.createTable(connection, StoredCard.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void recreateRamblerUserTable() {
        try {
            final ConnectionSource connection = getConnectionSource();
            TableUtils.dropTable(connection, RamblerUser.class, true);
            TableUtils.createTable(connection, RamblerUser.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void close() {
        super.close();
        // Clearing the cached DAO makes the next getRamblerUserDao call build a new one on
        // whatever connection source the helper then provides.
        ramblerUserDao = null;
    }
}
