/*
 * Opens the app's SQLite database at schema version 5 and sets up two tables, one for cached JSON
 * values and one for favorite places. A fresh install runs the creation statements. An upgrade
 * runs the migrations registered between the old and the new version. createStorIO wires the
 * helper into a StorIO client with put, get and delete resolvers for both stored classes.
 */
package ru.rambler.popcorn.sdk.data.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ru.rambler.popcorn.sdk.data.migration.RawSqlStatement;
import ru.rambler.popcorn.sdk.data.migration.SchemaMigrations;
import ru.rambler.popcorn.sdk.data.migration.SqlMigration;
import ru.rambler.popcorn.sdk.data.storage2.CacheItem;
import ru.rambler.popcorn.sdk.data.storage2.CacheItemDeleteResolver;
import ru.rambler.popcorn.sdk.data.storage2.CacheItemGetResolver;
import ru.rambler.popcorn.sdk.data.storage2.CacheItemPutResolver;
import ru.rambler.popcorn.sdk.data.storage2.FavoritePlace;
import ru.rambler.popcorn.sdk.data.storage2.FavoritePlaceDeleteResolver;
import ru.rambler.popcorn.sdk.data.storage2.FavoritePlaceGetResolver;
import ru.rambler.popcorn.sdk.data.storage2.FavoritePlacePutResolver;

public class PopcornDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "popcorn.db";

    private static final String TABLE_CACHE_ITEM = "cache_item";

    private static final String TABLE_FAVORITE_ITEM = "favorite_place_item";

    private final SchemaMigrations migrations;

    public PopcornDatabaseHelper(final Context context) {
        // Raising this version number makes Android call onUpgrade on existing databases, so each
        // schema change needs a matching migration below.
        super(context, DATABASE_NAME, null, 5);


        // The statements build the full current schema for new installs; the version-5 migration
        // adds only the favorite table to older databases. IF NOT EXISTS keeps both paths harmless
        // when the table is already present. Because key is UNIQUE ON CONFLICT REPLACE, writing an
        // existing key replaces its row, which keeps one entry per cache key.
        migrations = new SchemaMigrations.Builder()
                .addStatement(new RawSqlStatement("" +
                        "CREATE TABLE IF NOT EXISTS " + TABLE_CACHE_ITEM + "(" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "creation_date INTEGER, " +
                        "key TEXT UNIQUE ON CONFLICT REPLACE, " +
                        "value TEXT" +
                        ")"))
                .addStatement(new RawSqlStatement("" +
                        "CREATE TABLE IF NOT EXISTS " + TABLE_FAVORITE_ITEM + "(" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "stage TEXT, " +
                        "place_id INTEGER" +
                        ")"))
                .addMigration(5, new SqlMigration("" +
                        "CREATE TABLE IF NOT EXISTS " + TABLE_FAVORITE_ITEM + "(" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "stage TEXT, " +
                        "place_id INTEGER" +
                        ")"))
                .build();
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Android calls this only when the database file does not yet exist.
        migrations.executeStatements(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Android calls this when the stored version is below 5; SchemaMigrations picks which
        // migrations run for the version range.
        migrations.migrate(db, oldVersion, newVersion);
    }

    public static com.pushtorefresh.storio.sqlite.impl.DefaultStorIOSQLite createStorIO(final PopcornDatabaseHelper helper) {
        // Each stored class needs its own type mapping; StorIO fails put, get and delete calls for
        // a class that has none.
        return com.pushtorefresh.storio.sqlite.impl.DefaultStorIOSQLite.builder().sqliteOpenHelper(helper)
                .addTypeMapping(CacheItem.class, com.pushtorefresh.storio.sqlite.SQLiteTypeMapping.<CacheItem>builder()
                        .putResolver(new CacheItemPutResolver())
                        .getResolver(new CacheItemGetResolver())
                        .deleteResolver(new CacheItemDeleteResolver())
                        .build())
                .addTypeMapping(FavoritePlace.class, com.pushtorefresh.storio.sqlite.SQLiteTypeMapping.<FavoritePlace>builder()
                        .putResolver(new FavoritePlacePutResolver())
                        .getResolver(new FavoritePlaceGetResolver())
                        .deleteResolver(new FavoritePlaceDeleteResolver())
                        .build())
                .build();
    }
}
