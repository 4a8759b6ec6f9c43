/*
 * Implements phone confirmation by turning each call into nested params and request objects. It
 * returns the API service's Single without adding operators, so threading and error handling are
 * left to the caller.
 */
package ru.rambler.kinoteatr_auth.remote;

import io.reactivex.Single;
import ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService;
import ru.rambler.kinoteatr_auth.phoneconfirm.ConfirmPhoneParams;
import ru.rambler.kinoteatr_auth.phoneconfirm.ConfirmPhoneRequest;
import ru.rambler.kinoteatr_auth.phoneconfirm.ConfirmPhoneResponse;
import ru.rambler.kinoteatr_auth.phonesms.SendSMSToConfirmPhoneParams;
import ru.rambler.kinoteatr_auth.phonesms.SendSMSToConfirmPhoneRequest;
import ru.rambler.kinoteatr_auth.phonesms.SendSMSToConfirmPhoneResponse;

public final class PhoneConfirmRepositoryImpl implements PhoneConfirmRepository {
    private final KinoteatrAuthApiService apiService;

    public PhoneConfirmRepositoryImpl(KinoteatrAuthApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Single<SendSMSToConfirmPhoneResponse> sendConfirmationSms(String phone) {
        // Only the phone is sent; the code to enter arrives outside this call.
        return apiService.sendSMSToConfirmPhone(
                new SendSMSToConfirmPhoneRequest(
                        new SendSMSToConfirmPhoneParams(phone)));
    }

    /**
     * Arguments arrive as phone then code and go into ConfirmPhoneParams in that order, unlike the
     * SMS login call, where the code comes first.
     */
    @Override
    public Single<ConfirmPhoneResponse> confirmPhone(String phone, String smsCode) {
        return apiService.confirmPhone(
                new ConfirmPhoneRequest(
                        new ConfirmPhoneParams(phone, smsCode)));
    }

}
