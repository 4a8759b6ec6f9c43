/*
 * Adds no fields, so only the inherited Message comes back from this call.
 */
package ru.rambler.kinoteatr_auth.api.registration.confirm;

import ru.rambler.kinoteatr_auth.api2.RpcMessageResult;

public final class ConfirmMailResult extends RpcMessageResult {
}
