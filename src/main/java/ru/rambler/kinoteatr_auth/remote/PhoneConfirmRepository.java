/*
 * Declares two-step phone confirmation: one call asks for an SMS to the phone, and the other
 * submits the phone with the received code.
 */
package ru.rambler.kinoteatr_auth.remote;

import io.reactivex.Single;
import ru.rambler.kinoteatr_auth.phoneconfirm.ConfirmPhoneResponse;
import ru.rambler.kinoteatr_auth.phonesms.SendSMSToConfirmPhoneResponse;

public interface PhoneConfirmRepository {

    Single<SendSMSToConfirmPhoneResponse> sendConfirmationSms(String phone);

    Single<ConfirmPhoneResponse> confirmPhone(String phone, String smsCode);
}
