/*
 * One schema change run against an open SQLite database during SchemaMigrations.migrate.
 */
package ru.rambler.popcorn.sdk.data.migration;

import android.database.sqlite.SQLiteDatabase;

public interface MigrationStep {
    void execute(SQLiteDatabase database);
}
