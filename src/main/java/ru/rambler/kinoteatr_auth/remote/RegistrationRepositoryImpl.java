/*
 * Implements mail registration over the API service. register calls the endpoint that sends a mail
 * confirmation letter, and confirmRegistration calls the one that confirms the mail and registers.
 * Neither keeps state, so the caller must carry registrationSessionId from the first call to the
 * second.
 */
package ru.rambler.kinoteatr_auth.remote;

import io.reactivex.Single;
import ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService;
import ru.rambler.kinoteatr_auth.api.registration.confirm.ConfirmMailParams;
import ru.rambler.kinoteatr_auth.api.registration.confirm.ConfirmMailRequest;
import ru.rambler.kinoteatr_auth.api.registration.confirm.ConfirmMailResponse;
import ru.rambler.kinoteatr_auth.registration.RegistrationParams;
import ru.rambler.kinoteatr_auth.registration.RegistrationResponse;
import ru.rambler.kinoteatr_auth.registration.SendLetterToConfirmMailRequest;

public final class RegistrationRepositoryImpl implements RegistrationRepository2 {
    private final KinoteatrAuthApiService apiService;

    public RegistrationRepositoryImpl(KinoteatrAuthApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Single<RegistrationResponse> register(String registrationSessionId, String mail, String password) {
        return apiService.sendLetterToConfirmMail(
                new SendLetterToConfirmMailRequest(
                        new RegistrationParams(registrationSessionId, mail, password)));
    }

    @Override
    public Single<ConfirmMailResponse> confirmRegistration(String registrationSessionId, String confirmMailCode) {
        return apiService.confirmMailAndRegistration(
                new ConfirmMailRequest(
                        new ConfirmMailParams(registrationSessionId, confirmMailCode)));
    }

}
