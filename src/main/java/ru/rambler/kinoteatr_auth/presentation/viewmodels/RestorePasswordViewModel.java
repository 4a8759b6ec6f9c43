/*
 * Resets a password from a new password, its repeat, a restore code and an e-mail address.
 * restorePassword first runs validatePasswords, which publishes per-field verdicts from
 * InputValidator into the two validation live data. Only when both checks pass does it call
 * blockDelivery on those verdicts and subscribe to the repository request. The response's error
 * and result reach authState and restorePasswordResult through handleResult, and a thrown error
 * reaches authState through postError. When validation fails, blockDelivery is called on those two
 * outputs instead and no request is made.
 */
package ru.rambler.kinoteatr_auth.presentation.viewmodels;

import android.arch.lifecycle.MutableLiveData;

import kotlin.Pair;

import ru.rambler.kinoteatr_auth.base.BaseViewModel;
import ru.rambler.kinoteatr_auth.api2.RpcError;
import ru.rambler.kinoteatr_auth.api2.RpcMessageResult;
import ru.rambler.kinoteatr_auth.restorepassword.request.RestorePasswordResponse;
import ru.rambler.kinoteatr_auth.restorepassword.request.RestorePasswordResult;
import ru.rambler.kinoteatr_auth.presentation.common.GatedLiveData;
import ru.rambler.kinoteatr_auth.presentation.common.InputValidator;
import ru.rambler.kinoteatr_auth.remote.RestorePasswordRepository;
import ru.rambler.kinoteatr_auth.util.RxSchedulerUtils;

/**
 * View model for restoring the password.
 * Calls methods from repository RestorePasswordRepository
 */
public final class RestorePasswordViewModel extends BaseViewModel {

    /**
     * Repository whose restorePassword call yields the single response this view model subscribes
     * to.
     */
    private final RestorePasswordRepository useCase;

    /**
     * Shared by both callback paths: the success path passes the response error here, and the
     * failure path posts to it too.
     */
    private final GatedLiveData<RpcError> authState;
    private final GatedLiveData<RestorePasswordResult> restorePasswordResult;
    /**
     * Each Pair holds the validator's pass flag first; the Integer second is passed through
     * untouched.
     */
    private final GatedLiveData<Pair<Boolean, Integer>> passwordValidation;
    private final GatedLiveData<Pair<Boolean, Integer>> repeatPasswordValidation;


    public RestorePasswordViewModel(RestorePasswordRepository useCase) {
        super();
        this.useCase = useCase;
        this.authState = new GatedLiveData<>();
        this.restorePasswordResult = new GatedLiveData<>();
        this.passwordValidation = new GatedLiveData<>();
        this.repeatPasswordValidation = new GatedLiveData<>();

    }

    public final GatedLiveData<RpcError> getAuthState() {
        return authState;
    }

    public final GatedLiveData<RestorePasswordResult> getRestorePasswordResult() {
        return restorePasswordResult;
    }

    public final GatedLiveData<Pair<Boolean, Integer>> getPasswordValidation() {
        return passwordValidation;
    }

    public final GatedLiveData<Pair<Boolean, Integer>> getRepeatPasswordValidation() {
        return repeatPasswordValidation;
    }

    /**
     * The repeated password is only compared locally and is never sent; the request carries
     * newPassword, the code and the mail.
     */
    public final void restorePassword(String newPassword, String repeatPassword,
                                      String restorePasswordCode, String mail) {

        if (validatePasswords(newPassword, repeatPassword)) {
            // Runs before subscribing, so the verdicts published during validation have
            // blockDelivery applied before any response can arrive.
            clearValidations();

            io.reactivex.disposables.Disposable disposable = RxSchedulerUtils
                    .applyIoMainSchedulers(useCase.restorePassword(newPassword, restorePasswordCode, mail))
                    .subscribe(new io.reactivex.functions.Consumer<RestorePasswordResponse>() {

                        @Override
                        public final void accept(RestorePasswordResponse response) {
                            // Both the error and the result of the response are handed to
                            // handleResult together with the two live data it may publish to.
                            emitSuccess(RestorePasswordViewModel.this, response.getError(),
                                    getAuthState(), response.getResult(), getRestorePasswordResult());
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {

                        @Override
                        public final void accept(Throwable throwable) {
                            // The Throwable itself is dropped; only the auth-state live data is
                            // handed on.
                            emitFailure(RestorePasswordViewModel.this, getAuthState());

                        }
                    });
            // Registers the subscription with the base class so it is tracked along with the
            // others.
            addDisposable(disposable);

        } else {

            clearResults();
        }
    }

    /**
     * Returns true only when the password passes and the repeat matches. Example: a password
     * failing validatePassword leaves repeatPasswordValidation untouched and returns false; a
     * valid password with a different repeat publishes both verdicts and returns false.
     */
    private boolean validatePasswords(String newPassword, String repeatPassword) {
        boolean isValid = false;

        //Проверяет поле пароля
        Pair<Boolean, Integer> passwordResult = InputValidator.INSTANCE.validatePassword(newPassword);
        passwordValidation.setValue(passwordResult);

        if (passwordResult.getFirst()) {

            //Проверяет оба поля паролей на равность
            Pair<Boolean, Integer> repeatPasswordResult = InputValidator.INSTANCE.validatePasswordMatch(newPassword,
                    repeatPassword);


            // passwordResult.getFirst() is already known to be true here, so only the match result
            // decides.
            if ((passwordResult.getFirst()) && (repeatPasswordResult.getFirst())) {

                isValid = true;
            }

            // Published whether or not the match passed, so the view also sees a mismatch verdict.
            repeatPasswordValidation.setValue(repeatPasswordResult);
        }

        return isValid;
    }

    private void clearValidations() {
        passwordValidation.blockDelivery();
        repeatPasswordValidation.blockDelivery();
    }

    private void clearResults() {
        authState.blockDelivery();
        restorePasswordResult.blockDelivery();

    }

    /**
     * Static bridge that lets the anonymous consumers call the inherited handleResult on the outer
     * instance; the raw MutableLiveData parameters bypass generic type checks.
     */
    public static final void emitSuccess(RestorePasswordViewModel receiver, RpcError error, MutableLiveData messageData, RpcMessageResult result, MutableLiveData resultData) {
        receiver.handleResult(error, messageData, result, resultData);
    }

    public static final void emitFailure(RestorePasswordViewModel receiver, MutableLiveData messageData) {
        receiver.postError(messageData);
    }

}
