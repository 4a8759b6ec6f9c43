/*
 * Exposes the chain_id table through a content provider whose authority is the app package name
 * plus .rambleridprovider. onCreate builds the helper, the table URI and the URI matcher. Query,
 * insert and delete accept only that table URI and throw IllegalArgumentException for any other.
 */
package ru.rambler.id.cache.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import ru.rambler.id.cache.db.DatabaseHelper2;

public class RamblerIdContentProvider extends ContentProvider {

    private static final int CHAIN_ID = 1;

    private UriMatcher uriMatcher;
    /**
     * Reassigned from the helper on each call rather than opened once in onCreate.
     */
    private SQLiteDatabase database;
    private Uri chainIdUri;
    private DatabaseHelper2 dbHelper;

    @Override
    public boolean onCreate() {
        dbHelper = new DatabaseHelper2(getContext());

        final String authority = getContext().getPackageName() + ".rambleridprovider";

        chainIdUri = Uri.parse("content://" + authority + "/chain_id");

        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, "chain_id", CHAIN_ID);

        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Projection, selection, arguments and sort order are all ignored, so every row and column
        // is returned.
        switch (uriMatcher.match(uri)) {
            case CHAIN_ID:
                database = dbHelper.getReadableDatabase();
                return database.query("chain_id", null, null,
                        null, null, null, null);

            default:
                throw new IllegalArgumentException("Wrong URI: " + uri);
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        switch (uriMatcher.match(uri)) {
            case CHAIN_ID:
                database = dbHelper.getWritableDatabase();
                long rowId = database.insert("chain_id", null, values);
                // The new row id is appended to the table URI, e.g. row 5 gives .../chain_id/5.
                Uri resultUri = ContentUris.withAppendedId(chainIdUri, rowId);
                // Оповещаем ContentResolver, что данные для resultUri изменились
                getContext().getContentResolver().notifyChange(resultUri, null);
                return resultUri;

            default:
                throw new IllegalArgumentException("Wrong URI: " + uri);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        switch (uriMatcher.match(uri)) {
            case CHAIN_ID:
                database = dbHelper.getWritableDatabase();

                // The selection is ignored, so every row is removed; the return value is the
                // deleted count.
                return database.delete("chain_id", null, null);

            default:
                throw new IllegalArgumentException("Wrong URI: " + uri);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // No update is applied, and zero rows are always reported.
        return 0;
    }
}
