/*
 * Migration step that runs a single fixed SQL string. If execSQL throws on bad SQL, migrate stops
 * before the remaining steps.
 */
package ru.rambler.popcorn.sdk.data.migration;

import android.database.sqlite.SQLiteDatabase;

public class SqlMigration implements MigrationStep {

    private final String sql;

    public SqlMigration(String sql) {
        this.sql = sql;
    }

    @Override
    public void execute(SQLiteDatabase database) {
        database.execSQL(sql);
    }
}
