/*
 * Requests a password-restore letter for an e-mail address after checking it. sendRestoreLetter
 * publishes the e-mail verdict from InputValidator. On a pass, it calls blockDelivery on that
 * verdict and subscribes to the repository's sendRestoreLetter call. The response's error and
 * result go to authState and restoreLetterResult through handleResult, and a thrown error goes to
 * authState through postError. On a failed check, blockDelivery is called on both of those outputs
 * instead, and goBack delegates to the navigator.
 */
package ru.rambler.kinoteatr_auth.presentation.viewmodels;

import android.arch.lifecycle.MutableLiveData;

import kotlin.Pair;

import ru.rambler.kinoteatr_auth.base.BaseViewModel;
import ru.rambler.kinoteatr_auth.api2.RpcError;
import ru.rambler.kinoteatr_auth.api2.RpcMessageResult;
import ru.rambler.kinoteatr_auth.restorepassword.RestorePasswordResponse;
import ru.rambler.kinoteatr_auth.restorepassword.RestorePasswordResult;
import ru.rambler.kinoteatr_auth.navigation.AuthNavigator;
import ru.rambler.kinoteatr_auth.presentation.common.GatedLiveData;
import ru.rambler.kinoteatr_auth.presentation.common.InputValidator;
import ru.rambler.kinoteatr_auth.remote.RestorePasswordRepository;
import ru.rambler.kinoteatr_auth.util.RxSchedulerUtils;

/**
 * View model for sending the letter to restore the password.
 * Calls methods from repository RestorePasswordRepository
 */
public final class SendLetterToRestorePasswordViewModel extends BaseViewModel {

    /**
     * Same repository type as the password reset view model, used here only for its
     * sendRestoreLetter call.
     */
    private final RestorePasswordRepository useCase;

    private final GatedLiveData<RpcError> authState;
    /**
     * Typed with RestorePasswordResult from the restorepassword package, not the one in its
     * request subpackage.
     */
    private final GatedLiveData<RestorePasswordResult> restoreLetterResult;
    private final GatedLiveData<Pair<Boolean, Integer>> emailValidation;
    private final AuthNavigator screensNavigator;

    public SendLetterToRestorePasswordViewModel(AuthNavigator screensNavigator, RestorePasswordRepository useCase) {
        super();
        this.screensNavigator = screensNavigator;
        this.useCase = useCase;
        this.authState = new GatedLiveData<>();
        this.restoreLetterResult = new GatedLiveData<>();
        this.emailValidation = new GatedLiveData<>();
    }

    public final GatedLiveData<RpcError> getAuthState() {

        return authState;
    }

    public final GatedLiveData<RestorePasswordResult> getRestoreLetterResult() {

        return restoreLetterResult;
    }

    public final GatedLiveData<Pair<Boolean, Integer>> getEmailValidation() {
        return emailValidation;
    }

    public final void sendRestoreLetter(String mail) {

        if (validateEmail(mail)) {
            // Applied before the request, so the verdict just published by validateEmail has
            // blockDelivery called on it first.
            clearEmailValidation();
            io.reactivex.disposables.Disposable disposable = RxSchedulerUtils
                    .applyIoMainSchedulers(useCase.sendRestoreLetter(mail))
                    .subscribe(new io.reactivex.functions.Consumer<RestorePasswordResponse>() {

                        @Override
                        public final void accept(RestorePasswordResponse response) {
                            // Error and result travel together to handleResult along with the two
                            // live data it may publish to.
                            emitSuccess(SendLetterToRestorePasswordViewModel.this, response.getError(),
                                    getAuthState(), response.getResult(), getRestoreLetterResult());
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {

                        @Override
                        public final void accept(Throwable throwable) {
                            // The Throwable is dropped; only authState is handed to postError.
                            emitFailure(SendLetterToRestorePasswordViewModel.this, getAuthState());

                        }
                    });
            // Handed to the base class so the subscription is tracked with the others.
            addDisposable(disposable);

        } else {

            // No request is made for an address that fails validation.
            clearResults();
        }
    }

    public final void goBack() {
        screensNavigator.goBack();
    }

    /**
     * Publishes the verdict on every call, valid or not, and returns its pass flag.
     */
    private boolean validateEmail(String email) {

        //Проверяет поле email
        Pair<Boolean, Integer> emailResult = InputValidator.INSTANCE.validateEmail(email);
        emailValidation.setValue(emailResult);

        if (emailResult.getFirst()) {
            return true;
        } else {
            return false;
        }
    }

    private void clearEmailValidation() {
        emailValidation.blockDelivery();
    }

    private void clearResults() {
        authState.blockDelivery();
        restoreLetterResult.blockDelivery();

    }

    /**
     * Static bridge that lets the anonymous consumers call the inherited handleResult on the outer
     * instance.
     */
    public static final void emitSuccess(SendLetterToRestorePasswordViewModel receiver, RpcError error, MutableLiveData messageData, RpcMessageResult result, MutableLiveData resultData) {
        receiver.handleResult(error, messageData, result, resultData);
    }

    public static final void emitFailure(SendLetterToRestorePasswordViewModel receiver, MutableLiveData messageData) {
        receiver.postError(messageData);
    }
}
