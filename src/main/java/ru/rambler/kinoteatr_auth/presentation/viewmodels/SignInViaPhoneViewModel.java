package ru.rambler.kinoteatr_auth.presentation.viewmodels;

import android.arch.lifecycle.m;

import ru.rambler.kinoteatr_auth.api2.RpcError;
import ru.rambler.kinoteatr_auth.api2.RpcMessageResult;
import ru.rambler.kinoteatr_auth.api.login.sendsms.SendSmsResponse;
import ru.rambler.kinoteatr_auth.api.login.sendsms.SendSmsResult;
import ru.rambler.kinoteatr_auth.api.login.sms.SmsUserLoginResponse;
import ru.rambler.kinoteatr_auth.api.login.sms.SmsUserLoginResult;
import ru.rambler.kinoteatr_auth.remote.RegistrationRepository;
import ru.rambler.kinoteatr_auth.util.RxSchedulerUtils;

/**
 * View model for signing in via phone.
 * Calls methods from repository RegistrationRepository
 */
public final class SignInViaPhoneViewModel extends BasePhoneViewModel {

    /**
     * Sign-in by phone runs through RegistrationRepository, using its sendRegistrationLetter and
     * finishRegistration calls.
     */
    private final RegistrationRepository useCase;

    /**
     * The two steps keep separate error and result holders, so an SMS-send error and a code-check
     * error never overwrite each other.
     */
    private final m<RpcError> phoneAuthState;
    private final m<SendSmsResult> phoneSmsResult;
    private final m<RpcError> smsAuthState;
    private final m<SmsUserLoginResult> smsLoginResult;


    public SignInViaPhoneViewModel(RegistrationRepository useCase) {
        super();
        this.useCase = useCase;
        this.phoneAuthState = new m<>();
        this.phoneSmsResult = new m<>();
        this.smsAuthState = new m<>();
        this.smsLoginResult = new m<>();
    }


    public final m<RpcError> getPhoneAuthState() {

        return phoneAuthState;
    }

    public final m<SendSmsResult> getPhoneSmsResult() {

        return phoneSmsResult;
    }

    public final m<RpcError> getSmsAuthState() {

        return smsAuthState;
    }

    public final m<SmsUserLoginResult> getSmsLoginResult() {

        return smsLoginResult;
    }

    /**
     * Sends a code to the phone. The timer from BasePhoneViewModel starts only when the response
     * has no error.
     */
    public final void sendSmsCode(String phone) {

        io.a.b.b_2 disposable = RxSchedulerUtils
                .applyIoMainSchedulers(useCase.sendRegistrationLetter(phone))
                .a(new io.a.d.f_2<SendSmsResponse>() {

                    @Override
                    public final void a(SendSmsResponse response) {

                        emitSuccess(SignInViaPhoneViewModel.this, response.getError(),
                                getPhoneAuthState(), response.getResult(), getPhoneSmsResult());

                        // This runs after emitSuccess, so observers get the result before the
                        // timer starts. A thrown failure never starts it.
                        if (response.getError() == null) {
                            startTimer();
                        }
                    }
                }, new io.a.d.f_2<Throwable>() {

                    @Override
                    public final void a(Throwable throwable) {

                        emitFailure(SignInViaPhoneViewModel.this, getPhoneAuthState());

                    }
                });
        addDisposable(disposable);

    }

    /**
     * Checks the SMS code for the phone. Results go to the SMS holders, separate from the send
     * step.
     */
    public final void loginWithSms(String smsCode, String phone) {

        io.a.b.b_2 disposable = RxSchedulerUtils
                .applyIoMainSchedulers(useCase.finishRegistration(smsCode, phone))
                .a(new io.a.d.f_2<SmsUserLoginResponse>() {

                    @Override
                    public final void a(SmsUserLoginResponse response) {

                        emitSuccess(SignInViaPhoneViewModel.this, response.getError(),
                                getSmsAuthState(), response.getResult(), getSmsLoginResult());
                    }

                }, new io.a.d.f_2<Throwable>() {

                    @Override
                    public final void a(Throwable throwable) {

                        // Failure is reported on smsAuthState, not phoneAuthState.
                        emitFailure(SignInViaPhoneViewModel.this, getSmsAuthState());

                    }
                });
        addDisposable(disposable);
    }


    public static final void emitSuccess(SignInViaPhoneViewModel receiver, RpcError error, m messageData, RpcMessageResult result, m resultData) {
        receiver.handleResult(error, messageData, result, resultData);
    }

    public static final void emitFailure(SignInViaPhoneViewModel receiver, m messageData) {
        receiver.postError(messageData);
    }


}
