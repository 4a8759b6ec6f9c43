/*
 * Adds no fields, so only the inherited Message can be read from it.
 */
package ru.rambler.kinoteatr_auth.api.login.sendsms;

import ru.rambler.kinoteatr_auth.api2.RpcMessageResult;

public final class SendSmsResult extends RpcMessageResult {
}
