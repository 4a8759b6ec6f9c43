package ru.rambler.kinoteatr_auth.presentation.viewmodels;

import android.arch.lifecycle.m;

import ru.rambler.kinoteatr_auth.base.BaseViewModel;
import ru.rambler.kinoteatr_auth.api2.RpcError;
import ru.rambler.kinoteatr_auth.api2.RpcMessageResult;
import ru.rambler.kinoteatr_auth.api.login.password.UserLoginResponse;
import ru.rambler.kinoteatr_auth.api.login.password.UserLoginResult;
import ru.rambler.kinoteatr_auth.navigation.AuthNavigator;
import ru.rambler.kinoteatr_auth.remote.LoginRepository;
import ru.rambler.kinoteatr_auth.util.RxSchedulerUtils;

/**
 * View model for signing in via e-mail.
 * Calls methods from repository LoginRepository
 */
public final class SignInViaEmailViewModel extends BaseViewModel {

    private final LoginRepository useCase;

    /**
     * Plain holders here, not gated ones, and signIn does not validate input, so every response
     * reaches observers.
     */
    private final m<RpcError> authState;
    private final m<UserLoginResult> signInEmailResult;
    private final AuthNavigator screensNavigator;

    public SignInViaEmailViewModel(AuthNavigator screensNavigator, LoginRepository useCase) {
        super();
        this.screensNavigator = screensNavigator;
        this.useCase = useCase;
        this.authState = new m<>();
        this.signInEmailResult = new m<>();
    }

    public final m<RpcError> getAuthState() {

        return authState;
    }

    public final m<UserLoginResult> getSignInEmailResult() {

        return signInEmailResult;
    }

    /**
     * Login and password go to the repository unchecked, with no local validation step.
     */
    public final void signIn(String login, String password) {

        io.a.b.b_2 disposable = RxSchedulerUtils
                .applyIoMainSchedulers(useCase.login(login, password))
                .a(new io.a.d.f_2<UserLoginResponse>() {

                    @Override
                    public final void a(UserLoginResponse response) {

                        // The RpcError is routed to authState and the login result to
                        // signInEmailResult.
                        emitSuccess(SignInViaEmailViewModel.this, response.getError(),
                                getAuthState(), response.getResult(), getSignInEmailResult());
                    }

                }, new io.a.d.f_2<Throwable>() {

                    @Override
                    public final void a(Throwable throwable) {

                        // Network or other thrown failures reach only authState.
                        emitFailure(SignInViaEmailViewModel.this, getAuthState());

                    }
                });
        addDisposable(disposable);

    }

    public final void openRestorePassword(String email) {

        // The typed email is passed on so the next screen can start with it.
        screensNavigator.showEmailScreen(email);
    }

    public static final void emitSuccess(SignInViaEmailViewModel receiver, RpcError error, m messageData, RpcMessageResult result, m resultData) {
        receiver.handleResult(error, messageData, result, resultData);
    }

    public static final void emitFailure(SignInViaEmailViewModel receiver, m messageData) {
        receiver.postError(messageData);
    }
}
