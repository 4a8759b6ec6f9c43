/*
 * Collects two kinds of SQL work through its Builder. Plain statements are run in insertion order
 * by executeStatements. Migration steps are grouped by target schema version, and migrate applies
 * them to move a database from one version to another. Builder writes directly into the single
 * instance it returns, so calls made after build() still change that built object.
 */
package ru.rambler.popcorn.sdk.data.migration;

import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class SchemaMigrations {

    private final List<SqlStatement> statements = new ArrayList<>();
    private final SparseArray<List<MigrationStep>> migrationsByVersion = new SparseArray<>();

    private SchemaMigrations() {
        // use Builder.build()
    }

    public void executeStatements(SQLiteDatabase database) {
        for (SqlStatement statement : statements) {
            database.execSQL(statement.getSql());
        }
    }

    /**
     * Steps stored under fromVersion are not run: each version from fromVersion+1 through
     * toVersion runs its steps in the order they were added, so going from 3 to 5 runs version 4
     * and then 5. Versions with no steps are skipped, and nothing runs when toVersion is not
     * greater than fromVersion.
     */
    public void migrate(SQLiteDatabase database, int fromVersion, int toVersion) {
        int currentVersion = fromVersion;
        while (currentVersion < toVersion) {
            List<MigrationStep> steps = migrationsByVersion.get(++currentVersion);
            if (steps != null) {
                for (MigrationStep step : steps) {
                    step.execute(database);
                }
            }
        }
    }


    public static class Builder {
        private SchemaMigrations migrations = new SchemaMigrations();

        public Builder addStatement(SqlStatement statement) {
            migrations.statements.add(statement);
            return this;
        }

        /**
         * A version can have several steps; each new one is added to the end of that version's
         * list and runs after the earlier ones.
         */
        public Builder addMigration(int version, MigrationStep migrationStep) {
            List<MigrationStep> steps = migrations.migrationsByVersion.get(version);
            if (steps == null) {
                steps = new ArrayList<>();
                migrations.migrationsByVersion.put(version, steps);
            }
            steps.add(migrationStep);
            return this;
        }

        public SchemaMigrations build() {
            return migrations;
        }

    }
}
