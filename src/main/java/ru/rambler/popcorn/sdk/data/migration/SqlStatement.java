/*
 * Supplies a single SQL string that SchemaMigrations.executeStatements passes to execSQL.
 */
package ru.rambler.popcorn.sdk.data.migration;

public interface SqlStatement {
    String getSql();
}
