/*
 * Declares mail registration in two steps tied by one registration session id. register sends mail
 * and password, then confirmRegistration sends the mail confirmation code under the same id.
 */
package ru.rambler.kinoteatr_auth.remote;

import io.reactivex.Single;
import ru.rambler.kinoteatr_auth.api.registration.confirm.ConfirmMailResponse;
import ru.rambler.kinoteatr_auth.registration.RegistrationResponse;

public interface RegistrationRepository2 {

    Single<RegistrationResponse> register(String registrationSessionId, String mail, String password);

    Single<ConfirmMailResponse> confirmRegistration(String registrationSessionId, String confirmMailCode);

}
