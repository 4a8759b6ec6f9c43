/*
 * Room's concrete database for AppDatabase, holding one table, SessionNotification.
 * createOpenHelper installs a delegate that creates and drops the table, forwards create and open
 * events to registered callbacks, and checks after migration that the on-disk table matches the
 * expected columns. The identity hash passed to the delegate and stored in room_master_table is
 * compared by Room when it opens the database. getSessionNotificationDao lazily builds one shared
 * DAO. clearAllTables deletes all rows and then compacts the file.
 */
package ru.rambler.buyticket.data.database;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import ru.rambler.buyticket.data.database.dao.SessionNotificationDao;
import ru.rambler.buyticket.data.database.dao.SessionNotificationDaoImpl;

public class AppDatabase_Impl extends AppDatabase {
   /**
    * Volatile so that the double-checked creation in getSessionNotificationDao publishes a fully
    * built DAO to other threads.
    */
   private volatile SessionNotificationDao _sessionNotificationDao;

   @Override
   protected android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration configuration) {
      // The schema version passed here must change whenever the table layout changes, or the check
      // in validateMigration fails.
      RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
         @Override
         public void createAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
            // The column names, types and NOT NULL flags here must match the list checked in
            // validateMigration, or opening after a migration throws.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `SessionNotification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventId` TEXT NOT NULL, `eventTitle` TEXT NOT NULL, `placeTitle` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE on a fixed id keeps exactly one hash row, however many times
            // tables are created.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b9df29b7aef0c38796894dc3ce8e7a96\")");
         }

         @Override
         public void dropAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
            // Only the data table is dropped; room_master_table is left in place.
            _db.execSQL("DROP TABLE IF EXISTS `SessionNotification`");
         }

         @Override
         protected void onCreate(android.arch.persistence.db.SupportSQLiteDatabase _db) {
            // mCallbacks is null when no callbacks were registered, so the loop is skipped.
            if(AppDatabase_Impl.this.mCallbacks != null) {
               int _i = 0;

               for(int _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; ++_i) {
                  ((RoomDatabase.Callback)AppDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
               }
            }

         }

         @Override
         public void onOpen(android.arch.persistence.db.SupportSQLiteDatabase _db) {
            // The database reference and invalidation tracker are set before user callbacks run,
            // so a callback's onOpen can already query and observe tables.
            AppDatabase_Impl.this.mDatabase = _db;
            AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
            if(AppDatabase_Impl.this.mCallbacks != null) {
               int _i = 0;

               for(int _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; ++_i) {
                  ((RoomDatabase.Callback)AppDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
               }
            }

         }

         @Override
         protected void validateMigration(android.arch.persistence.db.SupportSQLiteDatabase _db) {
            // TableInfo.Column takes the name, type, not-null flag and primary-key position. Only
            // id has position 1; 0 marks a column outside the key.
            HashMap _columnsSessionNotification = new HashMap(5);
            _columnsSessionNotification.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 1));
            _columnsSessionNotification.put("eventId", new android.arch.persistence.room.util.TableInfo.Column("eventId", "TEXT", true, 0));
            _columnsSessionNotification.put("eventTitle", new android.arch.persistence.room.util.TableInfo.Column("eventTitle", "TEXT", true, 0));
            _columnsSessionNotification.put("placeTitle", new android.arch.persistence.room.util.TableInfo.Column("placeTitle", "TEXT", true, 0));
            _columnsSessionNotification.put("timestamp", new android.arch.persistence.room.util.TableInfo.Column("timestamp", "INTEGER", true, 0));
            HashSet _foreignKeysSessionNotification = new HashSet(0);
            HashSet _indicesSessionNotification = new HashSet(0);
            android.arch.persistence.room.util.TableInfo _infoSessionNotification = new android.arch.persistence.room.util.TableInfo("SessionNotification", _columnsSessionNotification, _foreignKeysSessionNotification, _indicesSessionNotification);
            // The schema actually on disk is read and compared with the expected one. Any
            // difference in columns, foreign keys or indices throws with both descriptions.
            android.arch.persistence.room.util.TableInfo _existingSessionNotification = android.arch.persistence.room.util.TableInfo.read(_db, "SessionNotification");
            if(!_infoSessionNotification.equals(_existingSessionNotification)) {
               throw new IllegalStateException("Migration didn't properly handle SessionNotification(ru.rambler.buyticket.data.database.entities.SessionNotification).\n Expected:\n" + _infoSessionNotification + "\n" + " Found:\n" + _existingSessionNotification);
            }
         }
      }, "b9df29b7aef0c38796894dc3ce8e7a96", "48f66434560440a5a72372e77eb29c86");
      // The helper configuration carries the context, the database name and the callback above,
      // and the configured factory builds the helper from it.
      android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
      return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
   }

   @Override
   protected android.arch.persistence.room.InvalidationTracker createInvalidationTracker() {
      // Observers of SessionNotification are notified when writes go through Room.
      return new android.arch.persistence.room.InvalidationTracker(this, "SessionNotification");
   }

   @Override
   public void clearAllTables() {
      // Throws when called on the main thread, because deleting and vacuuming block.
      super.assertNotMainThread();
      final android.arch.persistence.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         super.beginTransaction();
         _db.execSQL("DELETE FROM `SessionNotification`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // After the transaction ends, a full WAL checkpoint writes pending pages into the main
         // file. The query is closed at once because only its side effect is needed. VACUUM runs
         // only outside a transaction, because SQLite rejects it inside one.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }
      }
   }

   @Override
   public SessionNotificationDao getSessionNotificationDao() {
      // Fast path without locking. The second null check inside synchronized stops two threads
      // from each creating a DAO.
      if(this._sessionNotificationDao != null) {
         return this._sessionNotificationDao;
      } else {
         synchronized(this) {
            if(this._sessionNotificationDao == null) {
               this._sessionNotificationDao = new SessionNotificationDaoImpl(this);
            }

            return this._sessionNotificationDao;
         }
      }
   }
}
