/*
 * Signs in by phone in two steps, each with its own pair of outputs. sendSmsCode subscribes to the
 * repository's sendRegistrationLetter call and routes its error and result to phoneAuthState and
 * phoneSmsResult, starting the inherited timer when no error came back. loginWithSms subscribes to
 * finishRegistration with the code and the phone, and routes to smsAuthState and smsLoginResult. A
 * thrown error in either step goes to that step's auth-state live data through postError, and no
 * input is validated here.
 */
package ru.rambler.kinoteatr_auth.presentation.viewmodels;

import android.arch.lifecycle.MutableLiveData;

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
     * Repository used for both sign-in calls: sendRegistrationLetter for the code and
     * finishRegistration for the login.
     */
    private final RegistrationRepository useCase;

    /**
     * Separate error outputs for the two steps keep a code-sending error apart from a login error.
     */
    private final MutableLiveData<RpcError> phoneAuthState;
    private final MutableLiveData<SendSmsResult> phoneSmsResult;
    private final MutableLiveData<RpcError> smsAuthState;
    private final MutableLiveData<SmsUserLoginResult> smsLoginResult;


    public SignInViaPhoneViewModel(RegistrationRepository useCase) {
        super();
        this.useCase = useCase;
        this.phoneAuthState = new MutableLiveData<>();
        this.phoneSmsResult = new MutableLiveData<>();
        this.smsAuthState = new MutableLiveData<>();
        this.smsLoginResult = new MutableLiveData<>();
    }


    public final MutableLiveData<RpcError> getPhoneAuthState() {

        return phoneAuthState;
    }

    public final MutableLiveData<SendSmsResult> getPhoneSmsResult() {

        return phoneSmsResult;
    }

    public final MutableLiveData<RpcError> getSmsAuthState() {

        return smsAuthState;
    }

    public final MutableLiveData<SmsUserLoginResult> getSmsLoginResult() {

        return smsLoginResult;
    }

    public final void sendSmsCode(String phone) {

        io.reactivex.disposables.Disposable disposable = RxSchedulerUtils
                .applyIoMainSchedulers(useCase.sendRegistrationLetter(phone))
                .subscribe(new io.reactivex.functions.Consumer<SendSmsResponse>() {

                    @Override
                    public final void accept(SendSmsResponse response) {

                        // Runs before the timer check, so the outputs are updated even when the
                        // timer stays off.
                        emitSuccess(SignInViaPhoneViewModel.this, response.getError(),
                                getPhoneAuthState(), response.getResult(), getPhoneSmsResult());

                        // Only a response without an error starts the timer. Example: a response
                        // carrying an RpcError still reaches handleResult, but startTimer is
                        // skipped, and a thrown error never reaches this line.
                        if (response.getError() == null) {
                            startTimer();
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {

                    @Override
                    public final void accept(Throwable throwable) {

                        // The timer is not started on this path.
                        emitFailure(SignInViaPhoneViewModel.this, getPhoneAuthState());

                    }
                });
        addDisposable(disposable);

    }

    /**
     * The phone is sent again together with the code; nothing here ties this call to an earlier
     * sendSmsCode.
     */
    public final void loginWithSms(String smsCode, String phone) {

        io.reactivex.disposables.Disposable disposable = RxSchedulerUtils
                .applyIoMainSchedulers(useCase.finishRegistration(smsCode, phone))
                .subscribe(new io.reactivex.functions.Consumer<SmsUserLoginResponse>() {

                    @Override
                    public final void accept(SmsUserLoginResponse response) {

                        emitSuccess(SignInViaPhoneViewModel.this, response.getError(),
                                getSmsAuthState(), response.getResult(), getSmsLoginResult());
                    }

                }, new io.reactivex.functions.Consumer<Throwable>() {

                    @Override
                    public final void accept(Throwable throwable) {

                        emitFailure(SignInViaPhoneViewModel.this, getSmsAuthState());

                    }
                });
        // Tracked by the base class like the code-sending subscription.
        addDisposable(disposable);
    }


    /**
     * Static bridge that lets the anonymous consumers call the inherited handleResult on the outer
     * instance.
     */
    public static final void emitSuccess(SignInViaPhoneViewModel receiver, RpcError error, MutableLiveData messageData, RpcMessageResult result, MutableLiveData resultData) {
        receiver.handleResult(error, messageData, result, resultData);
    }

    public static final void emitFailure(SignInViaPhoneViewModel receiver, MutableLiveData messageData) {
        receiver.postError(messageData);
    }


}
