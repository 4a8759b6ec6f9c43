/*
 * Declares the Retrofit interface for the auth backend: each method POSTs its request object as a
 * JSON body to the same relative path and returns a Single that emits the parsed response or an
 * error. The server tells the operations apart by the body's method field, which each request
 * class sets in its constructor. NetworkModule turns this interface into a working instance
 * through Retrofit.create, and ApiServiceFactory hands that instance to the repositories wired in
 * DaggerAuthComponent.
 */
package ru.rambler.kinoteatr_auth.api;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ru.rambler.kinoteatr_auth.facebook.FacebookLoginRequest;
import ru.rambler.kinoteatr_auth.facebook.FacebookLoginResponse;
import ru.rambler.kinoteatr_auth.google.GoogleLoginRequest;
import ru.rambler.kinoteatr_auth.google.GoogleLoginResponse;
import ru.rambler.kinoteatr_auth.api.login.sendsms.SendSmsRequest;
import ru.rambler.kinoteatr_auth.api.login.sendsms.SendSmsResponse;
import ru.rambler.kinoteatr_auth.api.login.sms.SmsUserLoginRequest;
import ru.rambler.kinoteatr_auth.api.login.sms.SmsUserLoginResponse;
import ru.rambler.kinoteatr_auth.api.login.password.UserLoginRequest;
import ru.rambler.kinoteatr_auth.api.login.password.UserLoginResponse;
import ru.rambler.kinoteatr_auth.phoneconfirm.ConfirmPhoneRequest;
import ru.rambler.kinoteatr_auth.phoneconfirm.ConfirmPhoneResponse;
import ru.rambler.kinoteatr_auth.phonesms.SendSMSToConfirmPhoneRequest;
import ru.rambler.kinoteatr_auth.phonesms.SendSMSToConfirmPhoneResponse;
import ru.rambler.kinoteatr_auth.api.registration.confirm.ConfirmMailRequest;
import ru.rambler.kinoteatr_auth.api.registration.confirm.ConfirmMailResponse;
import ru.rambler.kinoteatr_auth.registration.RegistrationResponse;
import ru.rambler.kinoteatr_auth.registration.SendLetterToConfirmMailRequest;
import ru.rambler.kinoteatr_auth.restorepassword.SendLetterToRestorePasswordRequest;
import ru.rambler.kinoteatr_auth.restorepassword.request.RestorePasswordRequest;
import ru.rambler.kinoteatr_auth.restorepassword.request.RestorePasswordResponse;
import ru.rambler.kinoteatr_auth.api.session.CheckUserSessionRequest;
import ru.rambler.kinoteatr_auth.api.session.CheckUserSessionResponse;
import ru.rambler.kinoteatr_auth.vklogin.VkUserLoginRequest;
import ru.rambler.kinoteatr_auth.vklogin.VkUserLoginResponse;

public interface KinoteatrAuthApiService {

    /**
     * Interface fields are implicitly public static final, so this constant always refers to the
     * one ServiceHolder created when the nested class is initialized.
     */
    ServiceHolder HOLDER = ServiceHolder.INSTANCE;

    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL in
     * NetworkModule and appends it after that URL's trailing cgi-bin/ segment; a leading slash
     * would replace the whole base path instead.
     */
    @POST("crm_external/")
    Single<RegistrationResponse> sendLetterToConfirmMail(@Body SendLetterToConfirmMailRequest request);

    @POST("crm_external/")
    Single<ConfirmMailResponse> confirmMailAndRegistration(@Body ConfirmMailRequest request);

    @POST("crm_external/")
    Single<SendSmsResponse> sendSMSToUserLogin(@Body SendSmsRequest request);

    @POST("crm_external/")
    Single<SmsUserLoginResponse> smsUserLogin(@Body SmsUserLoginRequest request);

    @POST("crm_external/")
    Single<GoogleLoginResponse> googleUserLogin(@Body GoogleLoginRequest request);

    @POST("crm_external/")
    Single<UserLoginResponse> userLogin(@Body UserLoginRequest request);

    @POST("crm_external/")
    Single<CheckUserSessionResponse> checkUserSession(@Body CheckUserSessionRequest request);

    /**
     * Two types named RestorePasswordResponse exist, so this one is written fully qualified,
     * because the imported name already refers to the response of restorePassword below.
     */
    @POST("crm_external/")
    Single<ru.rambler.kinoteatr_auth.restorepassword.RestorePasswordResponse> sendLetterToRestorePassword(@Body SendLetterToRestorePasswordRequest request);

    /**
     * Uses the imported RestorePasswordResponse from the request package, whose result is a
     * RestorePasswordResult.
     */
    @POST("crm_external/")
    Single<RestorePasswordResponse> restorePassword(@Body RestorePasswordRequest request);

    @POST("crm_external/")
    Single<ConfirmPhoneResponse> confirmPhone(@Body ConfirmPhoneRequest request);

    @POST("crm_external/")
    Single<SendSMSToConfirmPhoneResponse> sendSMSToConfirmPhone(@Body SendSMSToConfirmPhoneRequest request);

    @POST("crm_external/")
    Single<FacebookLoginResponse> userAuthFb(@Body FacebookLoginRequest request);

    /**
     * VkUserLoginRequest fixes the body's method field to VKUserLogin, and the parsed result
     * exposes a session id and an e-mail.
     */
    @POST("crm_external/")
    Single<VkUserLoginResponse> userAuthVk(@Body VkUserLoginRequest request);

    /**
     * The private constructor makes HOLDER the only instance, and the class declares no state.
     */
    final class ServiceHolder {
        static final ServiceHolder INSTANCE = new ServiceHolder();

        private ServiceHolder() {}
    }
}
