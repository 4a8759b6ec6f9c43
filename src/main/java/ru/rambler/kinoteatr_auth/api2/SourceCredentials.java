package ru.rambler.kinoteatr_auth.api2;

/**
 * Base of the "params" objects of the JSON-RPC requests.
 */
public abstract class SourceCredentials {
}
