/*
 * Signs in with a login and password, and routes to the restore-password flow. signIn subscribes
 * to the repository's login call without any local validation. The response's error and result go
 * to authState and signInEmailResult through handleResult, and a thrown error goes to authState
 * through postError. Both outputs are plain MutableLiveData, so nothing here calls blockDelivery
 * on them.
 */
package ru.rambler.kinoteatr_auth.presentation.viewmodels;

import android.arch.lifecycle.MutableLiveData;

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

    private final MutableLiveData<RpcError> authState;
    private final MutableLiveData<UserLoginResult> signInEmailResult;
    private final AuthNavigator screensNavigator;

    public SignInViaEmailViewModel(AuthNavigator screensNavigator, LoginRepository useCase) {
        super();
        this.screensNavigator = screensNavigator;
        this.useCase = useCase;
        this.authState = new MutableLiveData<>();
        this.signInEmailResult = new MutableLiveData<>();
    }

    public final MutableLiveData<RpcError> getAuthState() {

        return authState;
    }

    public final MutableLiveData<UserLoginResult> getSignInEmailResult() {

        return signInEmailResult;
    }

    /**
     * Each call starts a new request; earlier subscriptions are not cancelled here, only added to
     * the base class's tracking.
     */
    public final void signIn(String login, String password) {

        io.reactivex.disposables.Disposable disposable = RxSchedulerUtils
                .applyIoMainSchedulers(useCase.login(login, password))
                .subscribe(new io.reactivex.functions.Consumer<UserLoginResponse>() {

                    @Override
                    public final void accept(UserLoginResponse response) {

                        // Both the error and the result are forwarded, and handleResult decides
                        // what reaches the two live data.
                        emitSuccess(SignInViaEmailViewModel.this, response.getError(),
                                getAuthState(), response.getResult(), getSignInEmailResult());
                    }

                }, new io.reactivex.functions.Consumer<Throwable>() {

                    @Override
                    public final void accept(Throwable throwable) {

                        // The Throwable is dropped; only authState is handed to postError.
                        emitFailure(SignInViaEmailViewModel.this, getAuthState());

                    }
                });
        addDisposable(disposable);

    }

    /**
     * Hands the e-mail as typed to showEmailScreen; it is not validated here.
     */
    public final void openRestorePassword(String email) {

        screensNavigator.showEmailScreen(email);
    }

    /**
     * Static bridge that lets the anonymous consumers reach the inherited handleResult on the
     * outer instance.
     */
    public static final void emitSuccess(SignInViaEmailViewModel receiver, RpcError error, MutableLiveData messageData, RpcMessageResult result, MutableLiveData resultData) {
        receiver.handleResult(error, messageData, result, resultData);
    }

    public static final void emitFailure(SignInViaEmailViewModel receiver, MutableLiveData messageData) {
        receiver.postError(messageData);
    }
}
