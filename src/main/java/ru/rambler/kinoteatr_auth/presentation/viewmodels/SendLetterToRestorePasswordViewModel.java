package ru.rambler.kinoteatr_auth.presentation.viewmodels;

import android.arch.lifecycle.m;

import c.h_2;

import ru.rambler.kinoteatr_auth.base.BaseViewModel;
import ru.rambler.kinoteatr_auth.api2.RpcError;
import ru.rambler.kinoteatr_auth.api2.RpcMessageResult;
import ru.rambler.kinoteatr_auth.model.restorepassword.letter.RestoreLetterResponse;
import ru.rambler.kinoteatr_auth.model.restorepassword.letter.RestoreLetterResult;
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

    private final RestorePasswordRepository useCase;

    private final GatedLiveData<RpcError> authState;
    private final GatedLiveData<RestoreLetterResult> restoreLetterResult;
    private final GatedLiveData<h_2<Boolean, Integer>> emailValidation;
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

    public final GatedLiveData<RestoreLetterResult> getRestoreLetterResult() {

        return restoreLetterResult;
    }

    public final GatedLiveData<h_2<Boolean, Integer>> getEmailValidation() {
        return emailValidation;
    }

    /**
     * Sends a letter only for an email that passes validation. Invalid input gates the previous
     * outcome so it is not replayed.
     */
    public final void sendRestoreLetter(String mail) {

        if (validateEmail(mail)) {
            // The validation state was just set to a passing value and is now gated before the
            // request.
            clearEmailValidation();
            io.a.b.b_2 disposable = RxSchedulerUtils
                    .applyIoMainSchedulers(useCase.sendRestoreLetter(mail))
                    .a(new io.a.d.f_2<RestoreLetterResponse>() {

                        @Override
                        public final void a(RestoreLetterResponse response) {
                            // The error goes to authState and the letter result goes to
                            // restoreLetterResult.
                            emitSuccess(SendLetterToRestorePasswordViewModel.this, response.getError(),
                                    getAuthState(), response.getResult(), getRestoreLetterResult());
                        }
                    }, new io.a.d.f_2<Throwable>() {

                        @Override
                        public final void a(Throwable throwable) {
                            emitFailure(SendLetterToRestorePasswordViewModel.this, getAuthState());

                        }
                    });
            addDisposable(disposable);

        } else {

            clearResults();
        }
    }

    public final void goBack() {
        screensNavigator.goBack();
    }

    private boolean validateEmail(String email) {

        //Проверяет поле email
        h_2<Boolean, Integer> emailResult = InputValidator.INSTANCE.validateEmail(email);
        // The result is set whether it passes or fails, so the view always sees the latest check.
        emailValidation.setValue(emailResult);

        if (emailResult.a()) {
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

    public static final void emitSuccess(SendLetterToRestorePasswordViewModel receiver, RpcError error, m messageData, RpcMessageResult result, m resultData) {
        receiver.handleResult(error, messageData, result, resultData);
    }

    public static final void emitFailure(SendLetterToRestorePasswordViewModel receiver, m messageData) {
        receiver.postError(messageData);
    }
}
