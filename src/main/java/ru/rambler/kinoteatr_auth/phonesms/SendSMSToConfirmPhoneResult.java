/*
 * Result of SendSMSToConfirmPhone; declares no fields of its own.
 */
package ru.rambler.kinoteatr_auth.phonesms;

import ru.rambler.kinoteatr_auth.api2.RpcMessageResult;

public final class SendSMSToConfirmPhoneResult extends RpcMessageResult {

}
