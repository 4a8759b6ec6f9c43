/*
 * Shows a form that asks the view model to send a password-restore letter to an email address,
 * then swaps the form for a success panel. newInstance can put a starting address in the
 * arguments, and onViewCreated copies it into the email field. onViewCreated also links the reset
 * button and the keyboard "done" action to submitReset, which passes the field text to
 * sendRestoreLetter. Results come back through three LiveData streams subscribed in
 * observeViewModel: errors, email validation and the letter result. Every view is reached through
 * findCachedView, whose cache onDestroyView empties.
 */
package ru.rambler.kinoteatr_auth.presentation.accounts;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ru.rambler.kinoteatr_auth.R;
import ru.rambler.kinoteatr_auth.base.BaseViewModel;
import ru.rambler.kinoteatr_auth.base.SocialAuthFragment;
import ru.rambler.kinoteatr_auth.api2.RpcError;
import ru.rambler.kinoteatr_auth.restorepassword.RestorePasswordResult;
import ru.rambler.kinoteatr_auth.di.KinoteatrAuthComponentHolder;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.SendLetterToRestorePasswordViewModel;
import ru.rambler.kinoteatr_auth.presentation.widgets.AuthButton;
import ru.rambler.kinoteatr_auth.presentation.widgets.AuthEditText;
import ru.rambler.kinoteatr_auth.util.FragmentUtils;
import ru.rambler.kinoteatr_auth.util.LiveDataUtils;

public final class RestorePasswordFragment extends SocialAuthFragment {
  /**
   * Single shared instance holding the factory method, so callers write
   * RestorePasswordFragment.Companion.newInstance(email).
   */
  public static final Companion Companion = new Companion(null);

  /**
   * Argument key written by Companion.newInstance and read back in onViewCreated; both sides must
   * use this same constant.
   */
  private static final String KEY_MAIL = "key_mail";

  public RestorePasswordFragment() {}

  @Override
  public int getLayoutId() {
    return R.layout.fragment_send_letter_to_restore_password;
  }

  @Override
  public BaseViewModel createViewModel() {
    // The casts of getViewModel() throughout this class only succeed if it yields a
    // SendLetterToRestorePasswordViewModel, such as the one built here.
    return (BaseViewModel) provideRestorePasswordViewModel();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle arguments = getArguments();
    if (arguments != null) {
      String mail = arguments.getString(RestorePasswordFragment.KEY_MAIL);
      if (mail != null && !StringsKt.isBlank(mail)) {
        ((AuthEditText) findCachedView(R.id.passwordRecoveryEditTextEmail)).setText(mail);
      }
    }
    ((AuthButton) findCachedView(R.id.signUpButton))
        .setOnClickListener(
            new Function0<Unit>() {
              @Override
              public Unit invoke() {
                onClick();
                return Unit.INSTANCE;
              }

              // This button acts as a back action here; onSuccess makes it visible once the letter
              // is sent.
              public final void onClick() {
                viewModelOf(RestorePasswordFragment.this).goBack();
              }
            });

    ((AuthButton) findCachedView(R.id.passwordRecoveryBtnReset))
        .setOnClickListener(
            new Function0<Unit>() {
              @Override
              public Unit invoke() {
                onClick();
                return Unit.INSTANCE;
              }

              public final void onClick() {
                onResetPassword(RestorePasswordFragment.this);
              }
            });

    ((AuthEditText) findCachedView(R.id.passwordRecoveryEditTextEmail))
        .setOnDoneListener(
            new Function0<Unit>() {
              @Override
              public Unit invoke() {
                onDone();
                return Unit.INSTANCE;
              }

              // The keyboard "done" action submits exactly like the reset button, then also hides
              // the soft keyboard.
              public final void onDone() {
                onResetPassword(RestorePasswordFragment.this);
                FragmentUtils.hideKeyboard(RestorePasswordFragment.this);
              }
            });

    // Subscribes after the listeners are set; replies to submitReset reach the views only through
    // these observers.
    observeViewModel();
  }

  /**
   * The raw field text is sent without local checks; the verdict on the address comes back through
   * getEmailValidation.
   */
  private final void submitReset() {
    ((SendLetterToRestorePasswordViewModel) getViewModel()).sendRestoreLetter(((AuthEditText) findCachedView(R.id.passwordRecoveryEditTextEmail)).getText());
  }

  private final void observeViewModel() {
    // Server or auth errors are shown as the error state of the email field, using the error's
    // message.
    LiveDataUtils.observeNonNull(
        ((SendLetterToRestorePasswordViewModel) getViewModel()).getAuthState(),
        this,
        new Function1<RpcError, Unit>() {
          @Override
          public Unit invoke(RpcError o) {
            showError(o);
            return Unit.INSTANCE;
          }

          public final void showError(RpcError error) {
            ((AuthEditText) findCachedView(R.id.passwordRecoveryEditTextEmail))
                .setErrorState(error != null ? error.getMessage() : null);
          }
        });
    // Each email validation pair is passed unchanged to the inherited showFieldState for the email
    // field.
    LiveDataUtils.observeNonNull(
        ((SendLetterToRestorePasswordViewModel) getViewModel()).getEmailValidation(),
        this,
        new Function1<Pair<Boolean, Integer>, Unit>() {
          @Override
          public Unit invoke(Pair<Boolean, Integer> o) {
            applyState(o);
            return Unit.INSTANCE;
          }

          public final void applyState(Pair<Boolean, Integer> it) {
            RestorePasswordFragment fragment = RestorePasswordFragment.this;
            AuthEditText passwordRecoveryEditTextEmail = (AuthEditText) findCachedView(R.id.passwordRecoveryEditTextEmail);
            applyFieldResult(fragment, passwordRecoveryEditTextEmail, it);
          }
        });
    LiveDataUtils.observeNonNull(
        ((SendLetterToRestorePasswordViewModel) getViewModel()).getRestoreLetterResult(),
        this,
        new Function1<RestorePasswordResult, Unit>() {
          @Override
          public Unit invoke(RestorePasswordResult o) {
            onSuccess(o);
            return Unit.INSTANCE;
          }

          // On success the field shows the result message, the reset form and social container are
          // hidden, and the success panel and back button appear. The panel text is the formatted
          // link_send_to_email_message filled with result.getMail().
          public final void onSuccess(RestorePasswordResult result) {
            ((AuthEditText) findCachedView(R.id.passwordRecoveryEditTextEmail))
                .setSuccessState(result.getMessage());
            LinearLayout passwordRecoveryResetContainer = (LinearLayout) findCachedView(R.id.passwordRecoveryResetContainer);
            passwordRecoveryResetContainer.setVisibility(View.GONE);
            LinearLayout passwordRecoverySuccessContainer = (LinearLayout) findCachedView(R.id.passwordRecoverySuccessContainer);
            passwordRecoverySuccessContainer.setVisibility(View.VISIBLE);
            AuthButton signUpButton = (AuthButton) findCachedView(R.id.signUpButton);
            signUpButton.setVisibility(View.VISIBLE);
            LinearLayout socialNetworkConatiner = (LinearLayout) findCachedView(R.id.socialNetworkConatiner);
            socialNetworkConatiner.setVisibility(8);
            TextView passwordRecoverySuccessMessage = (TextView) findCachedView(R.id.passwordRecoverySuccessMessage);
            passwordRecoverySuccessMessage.setText(
                (CharSequence) getString(
                    R.string.link_send_to_email_message,
                    result.getMail()));
          }
        });
  }

  /**
   * Static bridges like this one let the listener objects reach the view model and private members
   * such as submitReset.
   */
  public static final SendLetterToRestorePasswordViewModel viewModelOf(RestorePasswordFragment fragment) {
    return (SendLetterToRestorePasswordViewModel) fragment.getViewModel();
  }

  public static final void applyFieldResult(
      RestorePasswordFragment fragment, AuthEditText target, Pair result) {
    fragment.showFieldState(target, result);
  }

  public static final void onResetPassword(RestorePasswordFragment fragment) {
    fragment.submitReset();
  }

  /**
   * ViewModelProviders keeps one instance per fragment scope, so the factory below runs only when
   * none is stored yet; later calls get the same object back.
   */
  public final SendLetterToRestorePasswordViewModel provideRestorePasswordViewModel() {

    ViewModel viewModel = ViewModelProviders.of(this,
            new ViewModelProvider.Factory() {
              @Override
              public <T extends ViewModel> T create(Class<T> modelClass) {
                // The factory knows a single class; asking it for any other class throws
                // IllegalArgumentException with that class in the message.
                if (Intrinsics.areEqual(modelClass, SendLetterToRestorePasswordViewModel.class)) {
                  return (T) KinoteatrAuthComponentHolder.INSTANCE
                      .getComponent()
                      .getSendLetterToRestorePasswordViewModel();
                }
                throw new IllegalArgumentException("Unexpected argument: " + modelClass);
              }
            }).get(SendLetterToRestorePasswordViewModel.class);
    return (SendLetterToRestorePasswordViewModel) viewModel;
  }

  /**
   * Map from view id to View, created lazily on first lookup and emptied in onDestroyView.
   */
  private HashMap viewCache;

  // Looks views up by id once and caches them until the view is destroyed.
  public View findCachedView(int id) {
      if (this.viewCache == null) {
          this.viewCache = new HashMap();
      }

      // The int id is boxed to an Integer key; a stored null reads as a miss, so that id is looked
      // up again next time.
      View view = (View)this.viewCache.get(id);
      if (view == null) {
          View root = this.getView();
          // With no view yet, or after it is destroyed, null is returned and nothing is cached.
          // Callers cast and dereference the result directly, so they must run while the view
          // exists.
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
      // A recreated view has new View objects; without clearing, lookups would return widgets from
      // the destroyed hierarchy.
      this.clearViewCache();
  }

  public static final class Companion {

    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * email may be null, in which case onViewCreated skips the prefill.
     */
    public final RestorePasswordFragment newInstance(String email) {
      RestorePasswordFragment fragment = new RestorePasswordFragment();
      Bundle args = new Bundle();
      args.putString(RestorePasswordFragment.KEY_MAIL, email);
      fragment.setArguments(args);

      return fragment;
    }
  }
}
