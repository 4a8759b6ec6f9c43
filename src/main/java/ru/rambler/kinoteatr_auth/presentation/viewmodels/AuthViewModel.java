/*
 * Drives the sign-in choice screen. Navigation requests go straight to AuthNavigator, while Google
 * login runs through GoogleAuthRepository and publishes a State into a LiveData for the view to
 * observe. The Rx subscription is handed to BaseViewModel through addDisposable. State fields are
 * set only in its constructor, so every update builds a whole new State, either directly or
 * through copy.
 */
package ru.rambler.kinoteatr_auth.presentation.viewmodels;

import android.arch.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import ru.rambler.kinoteatr_auth.base.BaseViewModel;
import ru.rambler.kinoteatr_auth.google.GoogleLoginResponse;
import ru.rambler.kinoteatr_auth.navigation.AuthNavigator;
import ru.rambler.kinoteatr_auth.remote.GoogleAuthRepository;
import ru.rambler.kinoteatr_auth.remote.SocialAuthUrl;
import ru.rambler.kinoteatr_auth.util.LiveDataUtils;
import ru.rambler.kinoteatr_auth.util.RxSchedulerUtils;

public final class AuthViewModel extends BaseViewModel {
    private final AuthNavigator navigator;
    private final GoogleAuthRepository useCase;
    /**
     * Starts with no value. The first Google result or failure sets it, and loginWithGoogle
     * handles the empty case separately.
     */
    private final MutableLiveData<State> state;

    public AuthViewModel(
            AuthNavigator screensNavigator,
            GoogleAuthRepository useCase
    ) {
        this.navigator = screensNavigator;
        this.useCase = useCase;
        this.state = new MutableLiveData<>();
    }

    public final MutableLiveData<State> getState() {
        return state;
    }

    public final void navigateToSignIn(String email, String passwordCode) {
        navigator.openSignIn(email, passwordCode);
    }

    public final void navigateToConfirmMail(String registrationSessionId, String confirmMailCode) {
        navigator.openConfirmMail(registrationSessionId, confirmMailCode);
    }

    public final void navigateBack() {
        navigator.goBack();
    }

    /**
     * Each call builds a fresh SocialAuthUrl for the navigator. AuthWebViewModel later tells VK
     * from any other network by this object's class, so the choice of network travels in its type.
     */
    public final void openVkLogin() {
        navigator.openSocialAuth(new SocialAuthUrl.VkAuthUrl());
    }

    public final void openFacebookLogin() {
        navigator.openSocialAuth(new SocialAuthUrl.FacebookAuthUrl());
    }

    /**
     * Runs the Google login through applyIoMainSchedulers and writes the outcome into state.
     * Success always installs a fresh State with the response, signInGoogle true and no error,
     * which discards any earlier message. Failure branches on whether state already holds a value,
     * because State.copy needs an existing state to keep fields from.
     */
    public final void loginWithGoogle(String code) {
        Disposable disposable = RxSchedulerUtils.applyIoMainSchedulers(useCase.loginWithGoogle(code))
                .subscribe(googleUserLoginResponse -> getState().setValue(new State(googleUserLoginResponse, true, null)), throwable -> {
                    if (getState().getValue() == null) {
                        // With nothing to copy from, a fresh failure state is built.
                        // Throwable.getMessage may itself be null, which gives a state with no
                        // response, no flag and no text.
                        getState().setValue(new State(null, false, throwable.getMessage()));
                    } else {
                        // Mask 3 sets bits 1 and 2, so the response and signInGoogle come from the
                        // current state and only messageError is replaced. After a success
                        // State(r, true, null), a later failure gives State(r, true, message), and
                        // the null and false arguments are not used.
                        getState().setValue(
                                State.copy(
                                        LiveDataUtils.requireValue(getState()),
                                        null,
                                        false,
                                        throwable.getMessage(),
                                        3,
                                        null
                                )
                        );
                    }
                });

        addDisposable(disposable);
    }

    /**
     * Snapshot of the Google login outcome: the server response, whether Google sign-in succeeded,
     * and an error text. Changes go through copy or copyWith, and equals and hashCode compare all
     * three fields by value.
     */
    public static final class State {

        private GoogleLoginResponse googleUserLoginResponse;
        private boolean signInGoogle;
        private String messageError;

        /**
         * Empty state: no response, not signed in, no message.
         */
        public State() {
            this(null, false, null);
        }

        public State(GoogleLoginResponse googleUserLoginResponse, boolean signInGoogle, String messageError) {
            this.googleUserLoginResponse = googleUserLoginResponse;
            this.signInGoogle = signInGoogle;
            this.messageError = messageError;
        }

        public GoogleLoginResponse getGoogleUserLoginResponse() {
            return googleUserLoginResponse;
        }

        public boolean isSignInGoogle() {
            return signInGoogle;
        }

        public String getMessageError() {
            return messageError;
        }

        // Each set bit of mask keeps the corresponding field of the given state
        public static State copy(State state, GoogleLoginResponse googleUserLoginResponse, boolean signInGoogle,
                String messageError, int mask, Object marker) {
            // Bit 1 guards the response, bit 2 the flag and bit 4 the message. For example, mask 3
            // keeps the first two from state and takes messageError from the argument, while mask
            // 0 would take all three arguments.
            return state.copyWith(
                    (mask & 1) != 0 ? state.googleUserLoginResponse : googleUserLoginResponse,
                    (mask & 2) != 0 ? state.signInGoogle : signInGoogle,
                    (mask & 4) != 0 ? state.messageError : messageError
            );
        }

        public final State copyWith(GoogleLoginResponse googleUserLoginResponse, boolean signInGoogle, String messageError) {
            return new State(googleUserLoginResponse, signInGoogle, messageError);
        }

        @Override
        public String toString() {
            return "State(" +
                    "googleUserLoginResponse=" + googleUserLoginResponse + ", " +
                    "signInGoogle=" + signInGoogle + ", " +
                    "messageError=" + messageError +
                    ")";
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Combines the three fields in declaration order with the usual multiply-by-31 step,
            // mapping null to 0 and the flag to 1 or 0, so it agrees with equals.
            result = result * 31 + (googleUserLoginResponse != null ? googleUserLoginResponse.hashCode() : 0);
            result = result * 31 + (signInGoogle ? 1 : 0);
            result = result * 31 + (messageError != null ? messageError.hashCode() : 0);
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof State)) {
                return false;
            }
            State state = (State) other;
            // Intrinsics.areEqual treats two nulls as equal, so states with no response and no
            // message compare equal when their flags match.
            return Intrinsics.areEqual(googleUserLoginResponse, state.googleUserLoginResponse)
                    && signInGoogle == state.signInGoogle
                    && Intrinsics.areEqual(messageError, state.messageError);
        }
    }
}
