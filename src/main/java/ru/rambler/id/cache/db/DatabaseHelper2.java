/*
 * Opens the SQLite database rambler_id_db at schema version 1 and, on first open, creates its
 * single chain_id table with an autoincrement id and a text DATA column.
 */
package ru.rambler.id.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper2 extends SQLiteOpenHelper {

    public DatabaseHelper2(Context context) {
        super(context, "rambler_id_db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE chain_id (_id INTEGER PRIMARY KEY AUTOINCREMENT, DATA TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}
