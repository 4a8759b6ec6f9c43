/*
 * Sends the phone-based login calls to the API service and, after a successful SMS login,
 * publishes the returned session to the shared AuthSessionStore. sendRegistrationLetter only
 * requests the SMS. finishRegistration submits the code and is the only call that touches the
 * store.
 */
package ru.rambler.kinoteatr_auth.remote;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import ru.rambler.kinoteatr_auth.AuthSessionStore;
import ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService;
import ru.rambler.kinoteatr_auth.api.login.sendsms.SendSmsParams;
import ru.rambler.kinoteatr_auth.api.login.sendsms.SendSmsRequest;
import ru.rambler.kinoteatr_auth.api.login.sendsms.SendSmsResponse;
import ru.rambler.kinoteatr_auth.api.login.sms.SmsUserLoginParams;
import ru.rambler.kinoteatr_auth.api.login.sms.SmsUserLoginRequest;
import ru.rambler.kinoteatr_auth.api.login.sms.SmsUserLoginResponse;
import ru.rambler.kinoteatr_auth.api.login.sms.SmsUserLoginResult;

public final class LoginRepositoryImpl2 implements RegistrationRepository {
    private final KinoteatrAuthApiService apiService;
    private final AuthSessionStore authSessionIdRepository;

    public LoginRepositoryImpl2(KinoteatrAuthApiService apiService, AuthSessionStore authSessionIdRepository) {
        this.apiService = apiService;
        this.authSessionIdRepository = authSessionIdRepository;
    }

    /**
     * Wraps the phone in params and request objects and returns the API's Single unchanged, with
     * no side effect.
     */
    @Override
    public Single<SendSmsResponse> sendRegistrationLetter(String phone) {
        return apiService.sendSMSToUserLogin(new SendSmsRequest(new SendSmsParams(phone)));
    }

    /**
     * The SMS code comes first here and is also passed first into SmsUserLoginParams.
     */
    @Override
    public Single<SmsUserLoginResponse> finishRegistration(String smsCode, String phone) {
        return apiService.smsUserLogin(new SmsUserLoginRequest(new SmsUserLoginParams(smsCode, phone)))
                .doOnSuccess(new Consumer<SmsUserLoginResponse>() {
                    @Override
                    public void accept(SmsUserLoginResponse response) {
                        // Stores the new session when the login response carries a result
                        SmsUserLoginResult result = response.getResult();
                        // A null result stores nothing, and the response is still emitted as a
                        // success.
                        if (result != null) {
                            String sessionId = result.getSessionId();
                            // A missing session id or mail throws here. RxJava turns an exception
                            // from doOnSuccess into onError, so the subscriber gets an error
                            // instead of the response and no session is published.
                            if (sessionId == null) {
                                throw new NullPointerException();
                            }
                            String mail = result.getMail();
                            if (mail == null) {
                                throw new NullPointerException();
                            }
                            authSessionIdRepository.publishSession(new AuthSession(sessionId, mail));
                        }
                    }
                });
    }

}
