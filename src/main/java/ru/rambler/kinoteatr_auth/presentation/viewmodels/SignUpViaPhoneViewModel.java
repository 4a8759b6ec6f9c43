/*
 * Drives phone sign-up in two asynchronous steps over a PhoneConfirmRepository: requestSmsCode
 * asks for a confirmation SMS, and confirmPhone submits the received code. Each step subscribes to
 * the repository call through RxSchedulerUtils, reports the outcome into LiveData that observers
 * read, and registers the subscription with the inherited addDisposable. A successful SMS request
 * also calls startTimer, and a confirmation without error additionally emits a navigation event.
 * openConfirmScreen is independent of both steps and only delegates to the AuthNavigator.
 */
package ru.rambler.kinoteatr_auth.presentation.viewmodels;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import ru.rambler.kinoteatr_auth.api2.RpcError;
import ru.rambler.kinoteatr_auth.phoneconfirm.ConfirmPhoneResponse;
import ru.rambler.kinoteatr_auth.phoneconfirm.ConfirmPhoneResult;
import ru.rambler.kinoteatr_auth.phonesms.SendSMSToConfirmPhoneResponse;
import ru.rambler.kinoteatr_auth.phonesms.SendSMSToConfirmPhoneResult;
import ru.rambler.kinoteatr_auth.navigation.AuthNavigator;
import ru.rambler.kinoteatr_auth.presentation.common.SingleEventLiveData;
import ru.rambler.kinoteatr_auth.remote.PhoneConfirmRepository;
import ru.rambler.kinoteatr_auth.util.RxSchedulerUtils;

public final class SignUpViaPhoneViewModel extends BasePhoneViewModel {

    /**
     * Error channel for the SMS request; postError also targets it when either subscription fails
     * with a throwable.
     */
    private final MutableLiveData<RpcError>                         state         = new MutableLiveData<>();
    private final MutableLiveData<SendSMSToConfirmPhoneResult>      codeSentState = new MutableLiveData<>();
    /**
     * Error channel for code confirmation, passed to handleResult together with the response's
     * error.
     */
    private final MutableLiveData<RpcError>                         confirmState  = new MutableLiveData<>();
    private final MutableLiveData<ConfirmPhoneResult>               signUpResult  = new MutableLiveData<>();
    /**
     * Receives a value only when a confirmation response carried no error; it gets the same result
     * object that is passed to handleResult.
     */
    private final SingleEventLiveData<ConfirmPhoneResult> navigationEvents = new SingleEventLiveData<>();

    private final AuthNavigator screensNavigator;
    private final PhoneConfirmRepository useCase;

    public SignUpViaPhoneViewModel(final AuthNavigator screensNavigator,
                                   final PhoneConfirmRepository useCase)
    {
        this.screensNavigator = screensNavigator;
        this.useCase = useCase;
    }

    /**
     * Each getter returns the mutable instance itself, not a read-only view, so callers can also
     * write to it.
     */
    @NonNull
    public MutableLiveData<RpcError> getState() {
        return state;
    }

    @NonNull
    public MutableLiveData<SendSMSToConfirmPhoneResult> getCodeSentState() {
        return codeSentState;
    }

    @NonNull
    public MutableLiveData<RpcError> getConfirmState() {
        return confirmState;
    }

    @NonNull
    public MutableLiveData<ConfirmPhoneResult> getSignUpResult() {
        return signUpResult;
    }

    @NonNull
    public SingleEventLiveData<ConfirmPhoneResult> getNavigationEvents() {
        return navigationEvents;
    }

    public void requestSmsCode(@NonNull final String phone) {
        Disposable disposable = RxSchedulerUtils.applyIoMainSchedulers(useCase.sendConfirmationSms(phone))
                .subscribe(new Consumer<SendSMSToConfirmPhoneResponse>() {
                    @Override
                    public void accept(SendSMSToConfirmPhoneResponse response) {
                        // The response's error and result go to handleResult along with the two
                        // target channels, state for errors and codeSentState for results.
                        handleResult(response.getError(), getState(), response.getResult(), getCodeSentState());
                        // Follows handleResult unconditionally, so it also runs when the response
                        // carries an error.
                        startTimer();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A thrown failure carries no RpcError here; postError receives only the
                        // LiveData to report into.
                        postError(getState());
                    }
                });
        // The subscription is handed to the inherited addDisposable, so the base class keeps it
        // after this method returns.
        addDisposable(disposable);
    }

    public void confirmPhone(@NonNull final String phone, @NonNull final String smsCode) {
        Disposable disposable = RxSchedulerUtils.applyIoMainSchedulers(useCase.confirmPhone(phone, smsCode))
                .subscribe(new Consumer<ConfirmPhoneResponse>() {
                    @Override
                    public void accept(ConfirmPhoneResponse response) {
                        handleResult(response.getError(), getConfirmState(), response.getResult(), getSignUpResult());
                        // Only a null error leads to the navigation event. setValue, unlike
                        // postValue, must be called on the main thread, so this relies on the
                        // callback being delivered there.
                        if (response.getError() == null)
                            getNavigationEvents().setValue(response.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        postError(getState());
                    }
                });
        addDisposable(disposable);
    }

    public void openConfirmScreen(@NonNull String phone, String smsCode) {
        screensNavigator.showPhoneScreen(phone, smsCode);
    }
}
