/*
 * Holds one fixed SQL string that SchemaMigrations.executeStatements passes to execSQL unchanged.
 */
package ru.rambler.popcorn.sdk.data.migration;

public class RawSqlStatement implements SqlStatement {
    private final String sql;

    public RawSqlStatement(String sql) {
        this.sql = sql;
    }

    @Override
    public String getSql() {
        return sql;
    }
}
