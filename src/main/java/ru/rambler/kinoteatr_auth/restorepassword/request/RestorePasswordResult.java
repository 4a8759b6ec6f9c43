/*
 * Adds no fields, so the parsed result holds only what RpcMessageResult declares.
 */
package ru.rambler.kinoteatr_auth.restorepassword.request;

import ru.rambler.kinoteatr_auth.api2.RpcMessageResult;

public final class RestorePasswordResult extends RpcMessageResult {

}
