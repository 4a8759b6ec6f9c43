/*
 * Implements SessionNotificationDao on a Room database. Writes go through two objects built once
 * in the constructor: an insertion adapter that binds every entity field into an INSERT, and a
 * shared DELETE statement that each deleteById call acquires and releases. Both writes run inside
 * a database transaction. Reads acquire a pooled query, map each cursor row to a
 * SessionNotification through its four-argument constructor plus setId, and close the cursor and
 * release the query in finally blocks.
 */
package ru.rambler.buyticket.data.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import ru.rambler.buyticket.data.database.entity.SessionNotification;

import java.util.ArrayList;
import java.util.List;

public class SessionNotificationDaoImpl implements SessionNotificationDao {
  /**
   * The Room database every method runs on; it opens the transactions and runs the queries.
   */
  private final RoomDatabase __db;
  /**
   * Builds the INSERT once and binds an entity's fields into it for each insert call.
   */
  private final EntityInsertionAdapter<SessionNotification> __insertionAdapterOfSessionNotification;
  /**
   * One DELETE statement shared across deleteById calls; each call must acquire it and release it
   * when done.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public SessionNotificationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionNotification = new EntityInsertionAdapter<SessionNotification>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL rather than 0 in the id column, so an entity whose id was never
        // set is inserted without an explicit key; OR ABORT makes a constraint violation fail the
        // statement with an exception.
        return "INSERT OR ABORT INTO `SessionNotification`(`id`,`eventId`,`eventTitle`,`placeTitle`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionNotification value) {
        // Indexes follow the column list: 1 id, 2 eventId, 3 eventTitle, 4 placeTitle, 5
        // timestamp.
        stmt.bindLong(1, value.getId());
        // Null strings go through bindNull, so bindString is only handed non-null values.
        if (value.getEventId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventId());
        }
        if (value.getEventTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventTitle());
        }
        if (value.getPlaceTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlaceTitle());
        }
        stmt.bindLong(5, value.getTimestamp());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so sessionNotification names the same table as
        // the SessionNotification used by the insert.
        final String _query = "DELETE FROM sessionNotification WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(SessionNotification message) {
    // The insert commits only if setTransactionSuccessful runs; if insertAndReturnId throws,
    // endTransaction in finally rolls it back. The value returned is the new row id.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSessionNotification.insertAndReturnId(message);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    // Acquired before the transaction and released in finally so the next deleteById can reuse the
    // statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      // An id with no matching row deletes nothing and is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<SessionNotification> getAll() {
    final String _sql = "SELECT * FROM sessionNotification";
    // Zero bind arguments; the pooled query is released in finally, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from the
      // result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("eventId");
      final int _cursorIndexOfEventTitle = _cursor.getColumnIndexOrThrow("eventTitle");
      final int _cursorIndexOfPlaceTitle = _cursor.getColumnIndexOrThrow("placeTitle");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      // Sized to the row count so the list does not grow while it is filled; an empty table gives
      // an empty list, never null.
      final List<SessionNotification> _result = new ArrayList<SessionNotification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SessionNotification _item;
        final String _tmpEventId;
        _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        final String _tmpEventTitle;
        _tmpEventTitle = _cursor.getString(_cursorIndexOfEventTitle);
        final String _tmpPlaceTitle;
        _tmpPlaceTitle = _cursor.getString(_cursorIndexOfPlaceTitle);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        // id is not a constructor argument, so it is read and set separately after construction.
        _item = new SessionNotification(_tmpEventId,_tmpEventTitle,_tmpPlaceTitle,_tmpTimestamp);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SessionNotification findByEventId(final String eventId) {
    final String _sql = "SELECT * FROM sessionNotification WHERE eventId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null eventId is bound as NULL; because eventId = NULL is never true in SQL, the query then
    // finds no row and the method returns null.
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("eventId");
      final int _cursorIndexOfEventTitle = _cursor.getColumnIndexOrThrow("eventTitle");
      final int _cursorIndexOfPlaceTitle = _cursor.getColumnIndexOrThrow("placeTitle");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final SessionNotification _result;
      // Only the first row is mapped; if several rows share one eventId, there is no ORDER BY, so
      // which row comes back is not fixed.
      if(_cursor.moveToFirst()) {
        final String _tmpEventId;
        _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        final String _tmpEventTitle;
        _tmpEventTitle = _cursor.getString(_cursorIndexOfEventTitle);
        final String _tmpPlaceTitle;
        _tmpPlaceTitle = _cursor.getString(_cursorIndexOfPlaceTitle);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result = new SessionNotification(_tmpEventId,_tmpEventTitle,_tmpPlaceTitle,_tmpTimestamp);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
