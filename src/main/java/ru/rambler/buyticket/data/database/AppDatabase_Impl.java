package ru.rambler.buyticket.data.database;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import ru.rambler.buyticket.data.database.dao.SessionNotificationDao;
import ru.rambler.buyticket.data.database.dao.SessionNotificationDaoImpl;

public class AppDatabase_Impl extends AppDatabase {
   private volatile SessionNotificationDao _sessionNotificationDao;

   @Override
   protected android.arch.persistence.db.SupportSQLiteOpenHelper b(android.arch.persistence.room.DatabaseConfiguration configuration) {
      // The schema version passed here must change whenever the table layout changes, or the check
      // in e fails.
      RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
         @Override
         public void b(android.arch.persistence.db.SupportSQLiteDatabase _db) {
            _db.c("CREATE TABLE IF NOT EXISTS `SessionNotification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventId` TEXT NOT NULL, `eventTitle` TEXT NOT NULL, `placeTitle` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
            _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // This hash must match the identity hash passed below; the schema is recognised by it.
            _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b9df29b7aef0c38796894dc3ce8e7a96\")");
         }

         @Override
         public void a(android.arch.persistence.db.SupportSQLiteDatabase _db) {
            _db.c("DROP TABLE IF EXISTS `SessionNotification`");
         }

         @Override
         protected void d(android.arch.persistence.db.SupportSQLiteDatabase _db) {
            // Runs each registered callback once, after the tables are first created.
            if(AppDatabase_Impl.this.c != null) {
               int _i = 0;

               for(int _size = AppDatabase_Impl.this.c.size(); _i < _size; ++_i) {
                  ((RoomDatabase.Callback)AppDatabase_Impl.this.c.get(_i)).a(_db);
               }
            }

         }

         @Override
         public void c(android.arch.persistence.db.SupportSQLiteDatabase _db) {
            // The open database is stored before the callbacks run, so they can use it.
            AppDatabase_Impl.this.a = _db;
            AppDatabase_Impl.this.a(_db);
            if(AppDatabase_Impl.this.c != null) {
               int _i = 0;

               for(int _size = AppDatabase_Impl.this.c.size(); _i < _size; ++_i) {
                  ((RoomDatabase.Callback)AppDatabase_Impl.this.c.get(_i)).b(_db);
               }
            }

         }

         @Override
         protected void e(android.arch.persistence.db.SupportSQLiteDatabase _db) {
            // The expected columns must mirror the CREATE TABLE statement above; any mismatch
            // throws on open.
            HashMap _columnsSessionNotification = new HashMap(5);
            _columnsSessionNotification.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 1));
            _columnsSessionNotification.put("eventId", new android.arch.persistence.room.util.TableInfo.Column("eventId", "TEXT", true, 0));
            _columnsSessionNotification.put("eventTitle", new android.arch.persistence.room.util.TableInfo.Column("eventTitle", "TEXT", true, 0));
            _columnsSessionNotification.put("placeTitle", new android.arch.persistence.room.util.TableInfo.Column("placeTitle", "TEXT", true, 0));
            _columnsSessionNotification.put("timestamp", new android.arch.persistence.room.util.TableInfo.Column("timestamp", "INTEGER", true, 0));
            HashSet _foreignKeysSessionNotification = new HashSet(0);
            HashSet _indicesSessionNotification = new HashSet(0);
            android.arch.persistence.room.util.TableInfo _infoSessionNotification = new android.arch.persistence.room.util.TableInfo("SessionNotification", _columnsSessionNotification, _foreignKeysSessionNotification, _indicesSessionNotification);
            android.arch.persistence.room.util.TableInfo _existingSessionNotification = android.arch.persistence.room.util.TableInfo.a(_db, "SessionNotification");
            // A table that differs from the expected layout after migration throws instead of
            // being used.
            if(!_infoSessionNotification.equals(_existingSessionNotification)) {
               throw new IllegalStateException("Migration didn't properly handle SessionNotification(ru.rambler.buyticket.data.database.entities.SessionNotification).\n Expected:\n" + _infoSessionNotification + "\n" + " Found:\n" + _existingSessionNotification);
            }
         }
      }, "b9df29b7aef0c38796894dc3ce8e7a96", "48f66434560440a5a72372e77eb29c86");
      android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.a(configuration.b).a(configuration.c).a(_openCallback).a();
      return configuration.a.a(_sqliteConfig);
   }

   @Override
   protected android.arch.persistence.room.InvalidationTracker c() {
      // Only SessionNotification is tracked for invalidation.
      return new android.arch.persistence.room.InvalidationTracker(this, "SessionNotification");
   }

   @Override
   public SessionNotificationDao getSessionNotificationDao() {
      // Double-checked lazy creation; the volatile field lets the first check run without locking.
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
