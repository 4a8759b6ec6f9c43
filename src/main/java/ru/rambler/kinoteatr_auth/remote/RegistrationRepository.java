/*
 * Two-step phone registration contract: first request an SMS for a phone number, then finish by
 * sending that phone with a pincode.
 */
package ru.rambler.kinoteatr_auth.remote;

import io.reactivex.Single;
import ru.rambler.kinoteatr_auth.api.login.sendsms.SendSmsResponse;
import ru.rambler.kinoteatr_auth.api.login.sms.SmsUserLoginResponse;

public interface RegistrationRepository {

    public Single<SendSmsResponse> sendRegistrationLetter(String phone);

    public Single<SmsUserLoginResponse> finishRegistration(String phone, String pincode);

}
