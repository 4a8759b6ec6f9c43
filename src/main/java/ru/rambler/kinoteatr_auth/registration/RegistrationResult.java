/*
 * Result type for registration replies; declares no fields of its own.
 */
package ru.rambler.kinoteatr_auth.registration;

import ru.rambler.kinoteatr_auth.api2.RpcMessageResult;

public final class RegistrationResult extends RpcMessageResult {

}
