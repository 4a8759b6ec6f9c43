package ru.rambler.kinoteatr_auth.api2;

/**
 * Base of the JSON-RPC request bodies: each subclass writes its own "method" and "params".
 */
public abstract class JsonRpcRequest {
}
