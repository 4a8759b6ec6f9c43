/*
 * Handles the web page flow of a VK or Facebook login. initialize fixes the network once, and
 * handleRedirect watches each redirect URL for a code query parameter. When one appears, the code
 * is sent to SocialAuthRepository and the reply is written into a State LiveData. The chosen
 * network is held twice: in a plain field used to pick the request, and in State for the view.
 * Replies are merged into the current state with State.copy masks so that only the message
 * changes, which expects state to already hold a value when a redirect is handled.
 */
package ru.rambler.kinoteatr_auth.presentation.viewmodels;

import android.arch.lifecycle.MutableLiveData;
import android.net.Uri;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import ru.rambler.kinoteatr_auth.base.BaseViewModel;
import ru.rambler.kinoteatr_auth.api2.RpcError;
import ru.rambler.kinoteatr_auth.api2.RpcMessageResult;
import ru.rambler.kinoteatr_auth.remote.SocialAuthRepository;
import ru.rambler.kinoteatr_auth.remote.SocialAuthUrl;
import ru.rambler.kinoteatr_auth.util.LiveDataUtils;
import ru.rambler.kinoteatr_auth.util.RxSchedulerUtils;

public final class AuthWebViewModel extends BaseViewModel {

    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * View state of the web login: the network, whether the page is on its first load, whether a
     * code has been seen, and a message from the server or an error. The one-argument constructor
     * gives the starting state: first load, no code, no message.
     */
    public static final class State {
        private final SocialAuthUrl socialNetwork;
        private final boolean isFirstLoad;
        private final boolean isCodeExists;
        private final String message;

        public State(SocialAuthUrl socialNetwork, boolean isFirstLoad, boolean isCodeExists, String message) {
            this.socialNetwork = socialNetwork;
            this.isFirstLoad = isFirstLoad;
            this.isCodeExists = isCodeExists;
            this.message = message;
        }

        public State(SocialAuthUrl socialNetwork) {
            this(socialNetwork, true, false, null);
        }

        public final SocialAuthUrl getSocialNetwork() {
            return socialNetwork;
        }

        public boolean isFirstLoad() {
            return isFirstLoad;
        }

        public boolean isCodeExists() {
            return isCodeExists;
        }

        public String getMessage() {
            return message;
        }

        // Each set bit of mask keeps the corresponding field of the given state
        public static State copy(State state, SocialAuthUrl socialNetwork, boolean isFirstLoad, boolean isCodeExists,
                String message, int mask, Object marker) {
            // Bit 1 keeps the network, bit 2 the first-load flag, bit 4 the code flag and bit 8
            // the message. Mask 9 (1 + 8), used in handleRedirect, keeps the network and message
            // and takes both flags from the arguments. Mask 7 (1 + 2 + 4) keeps everything but the
            // message.
            return state.copyWith(
                    (mask & 1) != 0 ? state.socialNetwork : socialNetwork,
                    (mask & 2) != 0 ? state.isFirstLoad : isFirstLoad,
                    (mask & 4) != 0 ? state.isCodeExists : isCodeExists,
                    (mask & 8) != 0 ? state.message : message
            );
        }

        public final State copyWith(SocialAuthUrl socialNetwork, boolean isFirstLoad, boolean isCodeExists, String message) {
            return new State(socialNetwork, isFirstLoad, isCodeExists, message);
        }

        @Override
        public String toString() {
            return "State(" +
                    "socialNetwork=" + socialNetwork + ", " +
                    "isFirstLoad=" + isFirstLoad + ", " +
                    "isCodeExists=" + isCodeExists + ", " +
                    "message=" + message +
                    ")";
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Folds the four fields in order with the multiply-by-31 scheme, with nulls as 0 and
            // flags as 1 or 0, matching equals.
            result = result * 31 + (socialNetwork != null ? socialNetwork.hashCode() : 0);
            result = result * 31 + (isFirstLoad ? 1 : 0);
            result = result * 31 + (isCodeExists ? 1 : 0);
            result = result * 31 + (message != null ? message.hashCode() : 0);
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
            return Intrinsics.areEqual(socialNetwork, state.socialNetwork)
                    && isFirstLoad == state.isFirstLoad
                    && isCodeExists == state.isCodeExists
                    && Intrinsics.areEqual(message, state.message);
        }
    }

    public static final Companion Companion = new Companion(null);

    private final MutableLiveData<State> state;

    private final SocialAuthRepository useCase;

    /**
     * Set only by initialize and read by loginWithCode to choose the request. It stays null if
     * initialize has not run.
     */
    private SocialAuthUrl socialNetwork;

    public AuthWebViewModel(SocialAuthRepository useCase) {
        this.useCase = useCase;
        this.state = new MutableLiveData<>();
    }

    public final MutableLiveData<State> getState() {
        return state;
    }

    /**
     * Acts only while state is empty, so repeat calls leave the network and progress untouched.
     * After postSocialResult sets state to null, a call here starts over with the given network.
     */
    public final void initialize(SocialAuthUrl socialNetworkAuth) {
        if (state.getValue() == null) {
            socialNetwork = socialNetworkAuth;
            final MutableLiveData<State> liveState = state;
            liveState.setValue(new State(socialNetwork));
        }
    }

    /**
     * Redirects without a code parameter are ignored. With one, the login request starts first and
     * state is then copied with mask 9. That keeps the network and message, sets isFirstLoad to
     * false, and sets isCodeExists from a second hasCodeParam call, which is true on this branch.
     */
    public final void handleRedirect(String url) {
        if (hasCodeParam(url)) {
            loginWithCode(url);
            state.setValue(
                    State.copy(
                            LiveDataUtils.requireValue(state),
                            null,
                            false,
                            hasCodeParam(url),
                            null,
                            9,
                            null
                            )
            );
        }
    }

    private void loginWithCode(String url) {
        // Only VkAuthUrl selects the VK request. Every other value, including null when initialize
        // has not run, goes to the Facebook request.
        if (socialNetwork instanceof SocialAuthUrl.VkAuthUrl) {
            loginVk(extractCode(url));
        } else {
            loginFb(extractCode(url));
        }
    }

    /**
     * An error wins over a result. Either one is shown by copying the state with mask 7, so only
     * its message replaces the current one and the false arguments are not used. When the response
     * carries neither, state is set to null, which clears the view state and lets initialize run
     * again.
     */
    private void postSocialResult(RpcError error, RpcMessageResult result, MutableLiveData<State> liveState) {
        if (error != null) {
            liveState.setValue(
                    State.copy(
                            LiveDataUtils.requireValue(liveState),
                            null,
                            false,
                            false,
                            error.getMessage(),
                            7,
                            null
                    )
            );
        } else if (result != null) {
            liveState.setValue(
                    State.copy(
                            LiveDataUtils.requireValue(liveState),
                            null,
                            false,
                            false,
                            result.getMessage(),
                            7,
                            null
                    )
            );
        } else {
            liveState.setValue(null);
        }
    }

    /**
     * Used for any thrown failure. The message becomes whatever an RpcError built with two null
     * arguments reports, and mask 7 keeps the rest of the state.
     */
    private void postEmptyState(MutableLiveData<State> liveState) {
        liveState.setValue(
                State.copy(
                        LiveDataUtils.requireValue(liveState),
                        null,
                        false,
                        false,
                        new RpcError(null, null).getMessage(),
                        7,
                        null
                )
        );
    }

    /**
     * The reply's error and result go to postSocialResult, and any thrown error goes to
     * postEmptyState. Both read the current state through getState at the time the reply arrives.
     */
    private void loginVk(final String code) {
        Disposable disposable = RxSchedulerUtils.applyIoMainSchedulers(useCase.loginWithVk(code))
                    .subscribe(
                            vkLoginResponse -> postSocialResult(
                                vkLoginResponse.getError(),
                                vkLoginResponse.getResult(),
                                getState()
                            ), throwable -> postEmptyState(getState())
                    );
        addDisposable(disposable);
    }

    private void loginFb(final String code) {
        Disposable disposable = RxSchedulerUtils.applyIoMainSchedulers(useCase.loginWithFb(code))
                        .subscribe(
                                fbLoginResponse -> postSocialResult(
                                        fbLoginResponse.getError(),
                                        fbLoginResponse.getResult(),
                                        getState()
                                ),
                                throwable -> postEmptyState(getState())
                        );
        addDisposable(disposable);
    }

    /**
     * Tests for the parameter name only, so a code parameter with no value still counts.
     */
    private boolean hasCodeParam(String url) {
        Uri uri = Uri.parse(url);

        return uri.getQueryParameterNames().contains("code");
    }

    /**
     * Returns the first decoded value of the code parameter, as Uri reports it, or null when the
     * URL has none.
     */
    private String extractCode(String url) {
        Uri uri = Uri.parse(url);
        String code = uri.getQueryParameter("code");

        return code;
    }


}
