/*
 * Email-and-password sign-in screen. It wires the forgot-password link, the submit button and the
 * password field's done action to a SignInViaEmailViewModel, and it reacts to two LiveData streams
 * from that model. ViewModelProviders supplies the model through SignInViaEmailViewModelFactory,
 * which takes it from the auth DI component; createViewModel hands it to the SocialAuthFragment
 * base, and getViewModel reads it back. An auth-state error is shown on the email field, and a
 * sign-in result finishes the host activity. Views are looked up through a per-fragment id cache
 * that onDestroyView empties, and both fields' text is carried across recreation in the
 * saved-state Bundle.
 */
package ru.rambler.kinoteatr_auth.presentation.accounts;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

import ru.rambler.kinoteatr_auth.R;
import ru.rambler.kinoteatr_auth.api2.RpcError;
import ru.rambler.kinoteatr_auth.api.login.password.UserLoginResult;
import ru.rambler.kinoteatr_auth.base.BaseViewModel;
import ru.rambler.kinoteatr_auth.base.SocialAuthFragment;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.SignInViaEmailViewModel;
import ru.rambler.kinoteatr_auth.presentation.widgets.AuthButton;
import ru.rambler.kinoteatr_auth.presentation.widgets.AuthEditText;
import ru.rambler.kinoteatr_auth.util.FragmentUtils;
import ru.rambler.kinoteatr_auth.util.LiveDataUtils;

public final class SignInViaEmailFragment extends SocialAuthFragment {

    /**
     * Shared holder whose newInstance builds a fresh fragment with no arguments.
     */
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Maps boxed view ids to View objects found under getView(). findCachedViewById creates it on
     * first use, and onDestroyView empties it.
     */
    private HashMap viewCache12;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_in_via_email;
    }

    /**
     * Static accessor that lets the anonymous listeners reach the view model. The cast relies on
     * createViewModel having supplied a SignInViaEmailViewModel.
     */
    public static final SignInViaEmailViewModel getViewModelOf(SignInViaEmailFragment fragment) {
        return (SignInViaEmailViewModel) fragment.getViewModel();
    }

    /**
     * Gives the listener objects a way to call the private submitForm.
     */
    public static final void submitFormOf(SignInViaEmailFragment fragment) {
        fragment.submitForm();
    }

    @Override
    public BaseViewModel createViewModel() {
        return (BaseViewModel) provideViewModel();
    }

    /**
     * ViewModelProviders scopes the instance to this fragment, so the factory is asked to create
     * one only when none is stored yet. Later calls, including those after a configuration change,
     * get the same instance.
     */
    public SignInViaEmailViewModel provideViewModel() {
        ViewModel viewModel = ViewModelProviders.of(this, (ViewModelProvider.Factory) new SignInViaEmailViewModelFactory(SignInViaEmailViewModel.class, this))
                .get(SignInViaEmailViewModel.class);
        return (SignInViaEmailViewModel) viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((TextView) findCachedViewById(R.id.signInViaEmailForgotPassword)).setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
           public final void onClick(android.view.View it) {
              // Passes the current email text to openRestorePassword, read at click time.
              SignInViaEmailViewModel viewModel = SignInViaEmailFragment.getViewModelOf(SignInViaEmailFragment.this);
              AuthEditText emailInput = (AuthEditText) findCachedViewById(R.id.signInEditTextEmail);
              viewModel.openRestorePassword(emailInput.getText());
           }
        }));

        // The button and the password field's done action submit the same form; only the done path
        // also hides the keyboard.
        AuthButton signUpButton = (AuthButton) findCachedViewById(R.id.signUpButton);
        signUpButton.setOnClickListener((Function0)(new Function0() {
           public java.lang.Object invoke() {
              submitFormOf(SignInViaEmailFragment.this);
              return kotlin.Unit.INSTANCE;
           }
        }));

        AuthEditText passwordInput = (AuthEditText) findCachedViewById(R.id.signInEditTextEnterPassword);
        passwordInput.setOnDoneListener((Function0)(new Function0() {
           public java.lang.Object invoke() {
              submitFormOf(SignInViaEmailFragment.this);
              FragmentUtils.hideKeyboard(SignInViaEmailFragment.this);
              return kotlin.Unit.INSTANCE;
           }
        }));

        // Auth errors are shown on the email field only. A null RpcError would pass a null message
        // to setErrorState instead of throwing.
        LiveDataUtils.observeNonNull((LiveData) ((SignInViaEmailViewModel) this.getViewModel()).getAuthState(), (LifecycleOwner)this, (Function1)(new Function1() {
           public java.lang.Object invoke(Object value) {
              this.showError((RpcError)value);
              return kotlin.Unit.INSTANCE;
           }

           public final void showError(RpcError it) {
              AuthEditText emailInput = (AuthEditText) findCachedViewById(R.id.signInEditTextEmail);
              String message = it != null?it.getMessage():null;
              emailInput.setErrorState(message);
           }
        }));
        // Any sign-in result closes the host activity; the result object itself is not read here.
        LiveDataUtils.observeNonNull((LiveData) ((SignInViaEmailViewModel) this.getViewModel()).getSignInEmailResult(), (LifecycleOwner)this, (Function1)(new Function1() {
           public java.lang.Object invoke(Object value) {
              this.onSignUpFinished((UserLoginResult)value);
              return kotlin.Unit.INSTANCE;
           }

           public final void onSignUpFinished(UserLoginResult it) {
              SignInViaEmailFragment.this.requireActivity().finish();
           }
        }));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Returns early when the view is gone, because findCachedViewById would then return null
        // and calling getText on it would throw.
        if (getView() == null) {
            return;
        }

        outState.putString("key_email", ((AuthEditText) findCachedViewById(R.id.signInEditTextEmail)).getText());

        // The password is copied into the Bundle before the field is cleared below; reversing the
        // two steps would save an empty string. onViewStateRestored puts the saved value back.
        outState.putString("key_password", ((AuthEditText) findCachedViewById(R.id.signInEditTextEnterPassword)).getText());

        ((AuthEditText) findCachedViewById(R.id.signInEditTextEnterPassword)).clear();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restores both fields from the keys written in onSaveInstanceState, with an empty string
        // for a missing key. This runs after super, so these values overwrite whatever the
        // framework restored into the fields.
        if(savedInstanceState != null) {
            ((AuthEditText) findCachedViewById(R.id.signInEditTextEmail)).setText(savedInstanceState.getString("key_email", ""));
            ((AuthEditText) findCachedViewById(R.id.signInEditTextEnterPassword)).setText(savedInstanceState.getString("key_password", ""));
        }

    }

    /**
     * Reads both fields at call time and passes them unchanged to signIn; no validation happens
     * here.
     */
    private final void submitForm() {
         ((SignInViaEmailViewModel) getViewModel()).signIn(((AuthEditText) findCachedViewById(R.id.signInEditTextEmail)).getText(),
                 ((AuthEditText) findCachedViewById(R.id.signInEditTextEnterPassword)).getText());
    }

    public void clearFindViewByIdCache() {
        HashMap cache = this.viewCache12;
        if(cache != null) {
           cache.clear();
        }

    }

    /**
     * Checks the cache first and, on a miss, searches the current root view and stores the result.
     * Example: the first call for signInEditTextEmail runs findViewById and caches the view, and
     * the second returns it from the map. When getView() is null, nothing is stored and null is
     * returned. A null from findViewById is stored, but because it is null the next call searches
     * again.
     */
    public View findCachedViewById(int id) {
        if(this.viewCache12 == null) {
           this.viewCache12 = new HashMap();
        }

        View view;
        View root;
        view = (View)this.viewCache12.get(Integer.valueOf(id));
        if(view == null) {
           root = this.getView();
           if(root == null) {
              view = null;
           } else {
              view = root.findViewById(id);
              this.viewCache12.put(Integer.valueOf(id), view);
           }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is destroyed makes the next onViewCreated look up the
        // new views instead of returning ones from the old hierarchy.
        this.clearFindViewByIdCache();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
           this();
        }

        /**
         * Builds the fragment with no arguments; the public Companion constructor only delegates
         * to the private one.
         */
        public final SignInViaEmailFragment newInstance() {
           return new SignInViaEmailFragment();
        }
    }
}
