/*
 * Runs the email sign-up form: the user types an email, a password and the password again. The
 * form is submitted by button or by the keyboard "done" action on the repeat field.
 * submitRegistration clears the three fields' states, then passes the registration session id from
 * the arguments plus the three texts to confirmEmail. observeViewModel routes an error to the
 * email field and each validation stream to its own field. Any confirm result triggers
 * navigateBack. Field texts are written to the saved state in onSaveInstanceState and put back in
 * onViewStateRestored, and views are reached through findCachedView, whose cache onDestroyView
 * empties.
 */
package ru.rambler.kinoteatr_auth.presentation.accounts;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.rambler.kinoteatr_auth.R;
import ru.rambler.kinoteatr_auth.base.BaseViewModel;
import ru.rambler.kinoteatr_auth.base.SocialAuthFragment;
import ru.rambler.kinoteatr_auth.api2.RpcError;
import ru.rambler.kinoteatr_auth.registration.RegistrationResult;
import ru.rambler.kinoteatr_auth.di.KinoteatrAuthComponentHolder;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.SendLetterConfirmEmailViewModel;
import ru.rambler.kinoteatr_auth.presentation.widgets.AuthButton;
import ru.rambler.kinoteatr_auth.presentation.widgets.AuthEditText;
import ru.rambler.kinoteatr_auth.util.BundleUtils;
import ru.rambler.kinoteatr_auth.util.FragmentUtils;
import ru.rambler.kinoteatr_auth.util.LiveDataUtils;

public final class SignUpFragment extends SocialAuthFragment {
  /**
   * Single shared instance holding the factory method, so callers write
   * SignUpFragment.Companion.newInstance(id).
   */
  public static final Companion Companion = new Companion(null);

  /**
   * Argument key set by newInstance and read on every submit, so the same session id goes with
   * each attempt.
   */
  private static final String KEY_REGISTRATION_SESSION_ID = "key_registration_session_id";

  /**
   * These three keys name the saved-state entries for the email and the two password fields.
   */
  private static final String KEY_EMAIL = "key_email";

  private static final String KEY_ENTER_PASSWORD = "key_enter_password";

  private static final String KEY_REPEAT_PASSWORD = "key_repeat_password";

  public SignUpFragment() {}

  @Override
  public int getLayoutId() {
    // The layout must contain every id looked up below, or the casts after findCachedView fail.
    return R.layout.fragment_sign_up_via_email;
  }

  @Override
  public BaseViewModel createViewModel() {
    // The casts of getViewModel() in this class only succeed if it yields a
    // SendLetterConfirmEmailViewModel, such as the one built here.
    return (BaseViewModel) provideConfirmEmailViewModel();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((AuthButton) findCachedView(R.id.signUpButton))
        .setOnClickListener(
            new Function0<Unit>() {
              @Override
              public Unit invoke() {
                onClick();
                return Unit.INSTANCE;
              }

              public final void onClick() {
                // The button and the keyboard action both go through onSubmit, so they send the
                // same request.
                onSubmit(SignUpFragment.this);
              }
            });

    ((AuthEditText) findCachedView(R.id.signUpEditTextRepeatPassword))
        .setOnDoneListener(
            new Function0<Unit>() {
              @Override
              public Unit invoke() {
                onDone();
                return Unit.INSTANCE;
              }

              // Only the repeat-password field submits on "done", and it also hides the keyboard.
              public final void onDone() {
                onSubmit(SignUpFragment.this);
                FragmentUtils.hideKeyboard(SignUpFragment.this);
              }
            });

    observeViewModel();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saving can happen when no view exists; findCachedView would then return null and the getText
    // calls below would throw.
    if (getView() == null) {
      return;
    }
    outState.putString(
        SignUpFragment.KEY_EMAIL,
        ((AuthEditText) findCachedView(R.id.signUpEditTextEmail)).getText());
    outState.putString(
        SignUpFragment.KEY_ENTER_PASSWORD,
        ((AuthEditText) findCachedView(R.id.signUpEditTextEnterPassword)).getText());
    // After the three texts are stored, both password fields also get hidePasswordToggle.
    outState.putString(
        SignUpFragment.KEY_REPEAT_PASSWORD,
        ((AuthEditText) findCachedView(R.id.signUpEditTextRepeatPassword)).getText());
    ((AuthEditText) findCachedView(R.id.signUpEditTextEnterPassword)).hidePasswordToggle();
    ((AuthEditText) findCachedView(R.id.signUpEditTextRepeatPassword)).hidePasswordToggle();
  }

  @Override
  public void onViewStateRestored(Bundle savedInstanceState) {
    // Runs after onViewCreated and overwrites all three fields through
    // BundleUtils.getStringOrEmpty. On a first creation it receives a null bundle.
    super.onViewStateRestored(savedInstanceState);
    ((AuthEditText) findCachedView(R.id.signUpEditTextEmail))
        .setText(BundleUtils.getStringOrEmpty(savedInstanceState, SignUpFragment.KEY_EMAIL));
    ((AuthEditText) findCachedView(R.id.signUpEditTextEnterPassword))
        .setText(BundleUtils.getStringOrEmpty(savedInstanceState, SignUpFragment.KEY_ENTER_PASSWORD));
    ((AuthEditText) findCachedView(R.id.signUpEditTextRepeatPassword))
        .setText(BundleUtils.getStringOrEmpty(savedInstanceState, SignUpFragment.KEY_REPEAT_PASSWORD));
  }

  private final void observeViewModel() {
    // Server or auth errors are shown on the email field only, whichever field they concern.
    LiveDataUtils.observeNonNull(
        ((SendLetterConfirmEmailViewModel) getViewModel()).getAuthState(),
        this,
        new Function1<RpcError, Unit>() {
          @Override
          public Unit invoke(RpcError o) {
            showError(o);
            return Unit.INSTANCE;
          }

          public final void showError(RpcError error) {
            ((AuthEditText) findCachedView(R.id.signUpEditTextEmail))
                .setErrorState(error != null ? error.getMessage() : null);
          }
        });
    LiveDataUtils.observeNonNull(
        ((SendLetterConfirmEmailViewModel) getViewModel()).getConfirmEmailResult(),
        this,
        new Function1<RegistrationResult, Unit>() {
          @Override
          public Unit invoke(RegistrationResult o) {
            onSuccess(o);
            return Unit.INSTANCE;
          }

          public final void onSuccess(RegistrationResult it) {
            // The result's content is not read; any value on this stream sends the user back.
            viewModelOf(SignUpFragment.this).navigateBack();
          }
        });
    // The three validation streams below differ only in the field they target; each pair goes
    // unchanged to the inherited showFieldState.
    LiveDataUtils.observeNonNull(
        ((SendLetterConfirmEmailViewModel) getViewModel()).getEmailValidation(),
        this,
        new Function1<Pair<Boolean, Integer>, Unit>() {
          @Override
          public Unit invoke(Pair<Boolean, Integer> o) {
            applyState(o);
            return Unit.INSTANCE;
          }

          public final void applyState(Pair<Boolean, Integer> it) {
            SignUpFragment fragment = SignUpFragment.this;
            AuthEditText signUpEditTextEmail = (AuthEditText) findCachedView(R.id.signUpEditTextEmail);
            applyFieldResult(fragment, signUpEditTextEmail, it);
          }
        });
    LiveDataUtils.observeNonNull(
        ((SendLetterConfirmEmailViewModel) getViewModel()).getPasswordValidation(),
        this,
        new Function1<Pair<Boolean, Integer>, Unit>() {
          @Override
          public Unit invoke(Pair<Boolean, Integer> o) {
            applyState(o);
            return Unit.INSTANCE;
          }

          public final void applyState(Pair<Boolean, Integer> it) {
            SignUpFragment fragment = SignUpFragment.this;
            AuthEditText signUpEditTextEnterPassword = (AuthEditText) findCachedView(R.id.signUpEditTextEnterPassword);
            applyFieldResult(fragment, signUpEditTextEnterPassword, it);
          }
        });
    LiveDataUtils.observeNonNull(
        ((SendLetterConfirmEmailViewModel) getViewModel()).getRepeatPasswordValidation(),
        this,
        new Function1<Pair<Boolean, Integer>, Unit>() {
          @Override
          public Unit invoke(Pair<Boolean, Integer> o) {
            applyState(o);
            return Unit.INSTANCE;
          }

          public final void applyState(Pair<Boolean, Integer> it) {
            SignUpFragment fragment = SignUpFragment.this;
            AuthEditText signUpEditTextRepeatPassword = (AuthEditText) findCachedView(R.id.signUpEditTextRepeatPassword);
            applyFieldResult(fragment, signUpEditTextRepeatPassword, it);
          }
        });
  }

  /**
   * Clearing all three field states first removes marks from an earlier attempt until new
   * validation or errors arrive.
   */
  private final void submitRegistration() {
    ((AuthEditText) findCachedView(R.id.signUpEditTextEmail)).resetState();
    ((AuthEditText) findCachedView(R.id.signUpEditTextEnterPassword)).resetState();
    ((AuthEditText) findCachedView(R.id.signUpEditTextRepeatPassword)).resetState();
    ((SendLetterConfirmEmailViewModel) getViewModel())
        .confirmEmail(
            BundleUtils.getStringOrEmpty(
                getArguments(), SignUpFragment.KEY_REGISTRATION_SESSION_ID),
            ((AuthEditText) findCachedView(R.id.signUpEditTextEmail)).getText(),
            ((AuthEditText) findCachedView(R.id.signUpEditTextEnterPassword)).getText(),
            ((AuthEditText) findCachedView(R.id.signUpEditTextRepeatPassword)).getText());
  }

  /**
   * Static bridges like this one let the listener objects reach the view model and the private
   * submitRegistration.
   */
  public static final SendLetterConfirmEmailViewModel viewModelOf(SignUpFragment fragment) {
    return (SendLetterConfirmEmailViewModel) fragment.getViewModel();
  }

  public static final void applyFieldResult(
      SignUpFragment fragment, AuthEditText target, Pair result) {
    fragment.showFieldState(target, result);
  }

  public static final void onSubmit(SignUpFragment fragment) {
    fragment.submitRegistration();
  }

  /**
   * ViewModelProviders keeps one instance per fragment scope, so the factory runs only when none
   * is stored yet.
   */
  public final SendLetterConfirmEmailViewModel provideConfirmEmailViewModel() {

    ViewModel viewModel = ViewModelProviders.of(this,
            new ViewModelProvider.Factory() {
              @Override
              public <T extends ViewModel> T create(Class<T> modelClass) {
                // The factory accepts only SendLetterConfirmEmailViewModel; any other class throws
                // IllegalArgumentException naming that class.
                if (Intrinsics.areEqual(modelClass, SendLetterConfirmEmailViewModel.class)) {
                  return (T) KinoteatrAuthComponentHolder.INSTANCE.getComponent().getSendLetterConfirmEmailViewModel();
                }
                throw new IllegalArgumentException("Unexpected argument: " + modelClass);
              }
            }).get(SendLetterConfirmEmailViewModel.class);
    return (SendLetterConfirmEmailViewModel) viewModel;
  }

  /**
   * Map from view id to View, created lazily and emptied in onDestroyView.
   */
  private HashMap viewCache;

  // Looks views up by id once and caches them until the view is destroyed.
  public View findCachedView(int id) {
      if (this.viewCache == null) {
          this.viewCache = new HashMap();
      }

      // The int id is boxed to an Integer key; a stored null reads as a miss and is looked up
      // again next time.
      View view = (View)this.viewCache.get(id);
      if (view == null) {
          View root = this.getView();
          // Before the view exists or after it is gone, null is returned and nothing is cached, so
          // callers must run while the view is alive.
          if (root == null) {
              return null;
          }

          view = root.findViewById(id);
          this.viewCache.put(id, view);
      }

      return view;
  }

  public void clearViewCache() {
      if (this.viewCache != null) {
          this.viewCache.clear();
      }

  }

  @Override
  public void onDestroyView() {
      super.onDestroyView();
      // Without clearing, a recreated view would be served widgets from the destroyed hierarchy.
      this.clearViewCache();
  }

  public static final class Companion {

    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * The id is stored as given; submitRegistration reads it back through
     * BundleUtils.getStringOrEmpty.
     */
    public final SignUpFragment newInstance(String registrationSessionId) {
      SignUpFragment fragment = new SignUpFragment();
      Bundle args = new Bundle();
      args.putString(SignUpFragment.KEY_REGISTRATION_SESSION_ID, registrationSessionId);
      fragment.setArguments(args);
      return fragment;
    }
  }
}
