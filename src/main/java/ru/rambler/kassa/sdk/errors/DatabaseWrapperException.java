/*
 * Unchecked wrapper that lets callers rethrow a SQLException without declaring it.
 */
package ru.rambler.kassa.sdk.errors;

import java.sql.SQLException;

public class DatabaseWrapperException extends IllegalStateException {

    public DatabaseWrapperException(final SQLException exception) {
        super(exception);
    }
}
