/*
 * Registers an account for a registration session with an e-mail and password, after checking the
 * input in three steps. confirmEmail calls validateRegistration, which publishes the e-mail,
 * password and match verdicts in that order and stops at the first failure. When all three pass,
 * it calls blockDelivery on the three validation outputs and subscribes to the repository's
 * register call. The response's error and result go to authState and confirmEmailResult through
 * handleResult, a thrown error goes to authState through postError, and invalid input only calls
 * blockDelivery on authState. navigateBack sends the navigator to the registration screen.
 */
package ru.rambler.kinoteatr_auth.presentation.viewmodels;

import android.arch.lifecycle.MutableLiveData;

import kotlin.Pair;

import ru.rambler.kinoteatr_auth.base.BaseViewModel;
import ru.rambler.kinoteatr_auth.api2.RpcError;
import ru.rambler.kinoteatr_auth.api2.RpcMessageResult;
import ru.rambler.kinoteatr_auth.registration.RegistrationResponse;
import ru.rambler.kinoteatr_auth.registration.RegistrationResult;
import ru.rambler.kinoteatr_auth.navigation.AuthNavigator;
import ru.rambler.kinoteatr_auth.presentation.common.GatedLiveData;
import ru.rambler.kinoteatr_auth.presentation.common.InputValidator;
import ru.rambler.kinoteatr_auth.presentation.common.SingleEventLiveData;
import ru.rambler.kinoteatr_auth.remote.RegistrationRepository2;
import ru.rambler.kinoteatr_auth.util.RxSchedulerUtils;

/**
 * View model for sending the letter that confirms the e-mail.
 * Calls methods from repository RegistrationRepository2
 */
public final class SendLetterConfirmEmailViewModel extends BaseViewModel {

    /**
     * Repository whose register call takes the session id, mail and password.
     */
    private final RegistrationRepository2 useCase;

    private final GatedLiveData<RpcError> authState;
    /**
     * A SingleEventLiveData, unlike the other outputs, and the only output that is never passed to
     * blockDelivery here.
     */
    private final SingleEventLiveData<RegistrationResult> confirmEmailResult;
    private final GatedLiveData<Pair<Boolean, Integer>> emailValidation;
    private final GatedLiveData<Pair<Boolean, Integer>> passwordValidation;
    private final GatedLiveData<Pair<Boolean, Integer>> repeatPasswordValidation;
    /**
     * Used only by navigateBack.
     */
    private final AuthNavigator screensNavigator;

    public SendLetterConfirmEmailViewModel(AuthNavigator screensNavigator, RegistrationRepository2 useCase) {
        super();
        this.screensNavigator = screensNavigator;
        this.useCase = useCase;
        this.authState = new GatedLiveData<>();
        this.confirmEmailResult = new SingleEventLiveData<>();
        this.emailValidation = new GatedLiveData<>();
        this.passwordValidation = new GatedLiveData<>();
        this.repeatPasswordValidation = new GatedLiveData<>();
    }

    public final GatedLiveData<RpcError> getAuthState() {

        return authState;
    }

    public final SingleEventLiveData<RegistrationResult> getConfirmEmailResult() {
        return confirmEmailResult;
    }

    public final GatedLiveData<Pair<Boolean, Integer>> getEmailValidation() {
        return emailValidation;
    }

    public final GatedLiveData<Pair<Boolean, Integer>> getPasswordValidation() {
        return passwordValidation;
    }

    public final GatedLiveData<Pair<Boolean, Integer>> getRepeatPasswordValidation() {
        return repeatPasswordValidation;
    }

    /**
     * repeatPassword is only compared locally and never sent; the request carries the session id,
     * mail and password.
     */
    public final void confirmEmail(String registrationSessionId, String mail, String password, String repeatPassword) {

        if (validateRegistration(mail, password, repeatPassword)) {

            // Runs before the request is made, so every verdict published during validation has
            // blockDelivery applied first.
            clearValidations();

            io.reactivex.disposables.Disposable disposable = RxSchedulerUtils
                    .applyIoMainSchedulers(useCase.register(registrationSessionId, mail, password))
                    .subscribe(new io.reactivex.functions.Consumer<RegistrationResponse>() {

                        @Override
                        public final void accept(RegistrationResponse response) {

                            // Error and result are both forwarded, and handleResult decides, using
                            // the two live data, what reaches the view.
                            emitSuccess(SendLetterConfirmEmailViewModel.this, response.getError(),
                                    getAuthState(), response.getResult(), getConfirmEmailResult());
                        }

                    }, new io.reactivex.functions.Consumer<Throwable>() {

                        @Override
                        public final void accept(Throwable throwable) {

                            // The Throwable itself is discarded; only authState is passed to
                            // postError.
                            emitFailure(SendLetterConfirmEmailViewModel.this, getAuthState());

                        }
                    });
            // Tracked by the base class along with this view model's other subscriptions.
            addDisposable(disposable);

        } else {

            // Only authState is gated on invalid input; confirmEmailResult keeps whatever it held.
            clearAuthState();

        }
    }

    /**
     * Each check runs only if the previous one passed, so later outputs keep their old values
     * after an earlier failure. Example: an invalid e-mail publishes only emailValidation and
     * returns false; a valid e-mail and password with a mismatched repeat publishes all three
     * verdicts and returns false.
     */
    private boolean validateRegistration(String mail, String password, String repeatPassword) {
        boolean isValid = false;

        //Проверяет поле email
        Pair<Boolean, Integer> emailResult = InputValidator.INSTANCE.validateEmail(mail);
        emailValidation.setValue(emailResult);

        if (emailResult.getFirst()) {

            //Проверяет поле пароля
            Pair<Boolean, Integer> passwordResult = InputValidator.INSTANCE.validatePassword(password);
            passwordValidation.setValue(passwordResult);

            if (passwordResult.getFirst()) {

                //Проверяет оба поля паролей на равность
                Pair<Boolean, Integer> repeatPasswordResult = InputValidator.INSTANCE.validatePasswordMatch(password,
                        repeatPassword);

                //Проверяет валидны ли все поля
                if ((emailResult.getFirst()) && (passwordResult.getFirst()) && (repeatPasswordResult.getFirst())) {
                    // The first two flags are already true inside this branch, so the match result
                    // alone decides isValid.
                    isValid = true;
                }

                // Set even when the match fails, so the view learns of the mismatch.
                repeatPasswordValidation.setValue(repeatPasswordResult);
            }
        }
        return isValid;
    }

    private void clearValidations() {

        emailValidation.blockDelivery();
        passwordValidation.blockDelivery();
        repeatPasswordValidation.blockDelivery();
    }

    private void clearAuthState() {

        authState.blockDelivery();
    }

    /**
     * Shows the registration screen through showRegistration rather than calling goBack on the
     * navigator.
     */
    public final void navigateBack() {
        screensNavigator.showRegistration();
    }

    /**
     * Static bridge that lets the anonymous consumers reach the inherited handleResult on the
     * outer instance.
     */
    public static final void emitSuccess(SendLetterConfirmEmailViewModel receiver, RpcError error, MutableLiveData messageData, RpcMessageResult result, MutableLiveData resultData) {
        receiver.handleResult(error, messageData, result, resultData);
    }

    public static final void emitFailure(SendLetterConfirmEmailViewModel receiver, MutableLiveData messageData) {
        receiver.postError(messageData);
    }
}
