package ru.rambler.kinoteatr_auth.presentation.viewmodels;

import android.arch.lifecycle.m;

import c.h_2;

import ru.rambler.kinoteatr_auth.base.BaseViewModel;
import ru.rambler.kinoteatr_auth.api2.RpcError;
import ru.rambler.kinoteatr_auth.api2.RpcMessageResult;
import ru.rambler.kinoteatr_auth.registration.RegistrationResponse;
import ru.rambler.kinoteatr_auth.registration.RegistrationResult;
import ru.rambler.kinoteatr_auth.navigation.AuthNavigator;
import ru.rambler.kinoteatr_auth.presentation.common.GatedLiveData;
import ru.rambler.kinoteatr_auth.presentation.common.InputValidator;
import ru.rambler.kinoteatr_auth.presentation.common.SingleEventLiveData;
import ru.rambler.kinoteatr_auth.remote.EmailRegistrationRepository;
import ru.rambler.kinoteatr_auth.util.RxSchedulerUtils;

/**
 * View model for sending the letter that confirms the e-mail.
 * Calls methods from repository EmailRegistrationRepository
 */
public final class SendLetterConfirmEmailViewModel extends BaseViewModel {

    private final EmailRegistrationRepository useCase;

    /**
     * confirmEmailResult is a SingleEventLiveData while the other holders are gated, so its value
     * is not handed out the same way as theirs.
     */
    private final GatedLiveData<RpcError> authState;
    private final SingleEventLiveData<RegistrationResult> confirmEmailResult;
    private final GatedLiveData<h_2<Boolean, Integer>> emailValidation;
    private final GatedLiveData<h_2<Boolean, Integer>> passwordValidation;
    private final GatedLiveData<h_2<Boolean, Integer>> repeatPasswordValidation;
    private final AuthNavigator screensNavigator;

    public SendLetterConfirmEmailViewModel(AuthNavigator screensNavigator, EmailRegistrationRepository useCase) {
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

    public final GatedLiveData<h_2<Boolean, Integer>> getEmailValidation() {
        return emailValidation;
    }

    public final GatedLiveData<h_2<Boolean, Integer>> getPasswordValidation() {
        return passwordValidation;
    }

    public final GatedLiveData<h_2<Boolean, Integer>> getRepeatPasswordValidation() {
        return repeatPasswordValidation;
    }

    /**
     * registrationSessionId is passed to the repository without being checked. Only mail and both
     * passwords are validated.
     */
    public final void confirmEmail(String registrationSessionId, String mail, String password, String repeatPassword) {

        if (validateRegistration(mail, password, repeatPassword)) {

            // All three validation holders are gated once every field is valid, before the letter
            // is sent.
            clearValidations();

            io.a.b.b_2 disposable = RxSchedulerUtils
                    .applyIoMainSchedulers(useCase.sendLetterToConfirmEmail(registrationSessionId, mail, password))
                    .a(new io.a.d.f_2<RegistrationResponse>() {

                        @Override
                        public final void a(RegistrationResponse response) {

                            // handleResult gets both holders: the RpcError targets authState and
                            // the result targets confirmEmailResult.
                            emitSuccess(SendLetterConfirmEmailViewModel.this, response.getError(),
                                    getAuthState(), response.getResult(), getConfirmEmailResult());
                        }

                    }, new io.a.d.f_2<Throwable>() {

                        @Override
                        public final void a(Throwable throwable) {

                            // A failed call only posts an error to authState; confirmEmailResult
                            // is left untouched.
                            emitFailure(SendLetterConfirmEmailViewModel.this, getAuthState());

                        }
                    });
            addDisposable(disposable);

        } else {

            // Unlike the restore screen, only authState is gated on invalid input; the last
            // confirmEmailResult is not touched here.
            clearAuthState();

        }
    }

    /**
     * Checks run in order: email, then password, then match. Each later check, and its holder
     * update, runs only if the earlier one passed. For example, with a bad email only
     * emailValidation changes.
     */
    private boolean validateRegistration(String mail, String password, String repeatPassword) {
        boolean isValid = false;

        //Проверяет поле email
        h_2<Boolean, Integer> emailResult = InputValidator.INSTANCE.validateEmail(mail);
        emailValidation.setValue(emailResult);

        if (emailResult.a()) {

            //Проверяет поле пароля
            h_2<Boolean, Integer> passwordResult = InputValidator.INSTANCE.validatePassword(password);
            passwordValidation.setValue(passwordResult);

            if (passwordResult.a()) {

                //Проверяет оба поля паролей на равность
                h_2<Boolean, Integer> repeatPasswordResult = InputValidator.INSTANCE.validatePasswordMatch(password,
                        repeatPassword);

                //Проверяет валидны ли все поля
                if ((emailResult.a()) && (passwordResult.a()) && (repeatPasswordResult.a())) {
                    isValid = true;
                }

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

    public final void navigateBack() {
        // Going back from this screen opens registration instead of popping the stack.
        screensNavigator.showRegistration();
    }

    public static final void emitSuccess(SendLetterConfirmEmailViewModel receiver, RpcError error, m messageData, RpcMessageResult result, m resultData) {
        receiver.handleResult(error, messageData, result, resultData);
    }

    public static final void emitFailure(SendLetterConfirmEmailViewModel receiver, m messageData) {
        receiver.postError(messageData);
    }
}
