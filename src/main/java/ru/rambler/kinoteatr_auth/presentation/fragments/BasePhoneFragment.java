/*
 * Shared base for phone-number screens that send an SMS code and then verify it. Subclasses supply
 * the views through the abstract getters and the two actions through sendCode and verifyCode.
 * onViewCreated wires those views and then subscribes to the view model's timer LiveData, which
 * switches between a countdown label and a resend link. The send button, the phone field's done
 * action and throttled resend-link clicks send a code for the numeric phone value; the code
 * field's done action and the resend button verify the typed code against that phone. The
 * protected showCodeStep switches the layout from phone entry to code entry.
 */
package ru.rambler.kinoteatr_auth.presentation.fragments;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import ru.rambler.kinoteatr_auth.R;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.BasePhoneViewModel;
import ru.rambler.kinoteatr_auth.presentation.widgets.AuthButton;
import ru.rambler.kinoteatr_auth.presentation.widgets.AuthEditText;
import ru.rambler.kinoteatr_auth.presentation.widgets.AuthPhoneNumberEditText;
import ru.rambler.kinoteatr_auth.base.SocialAuthFragment;
import ru.rambler.kinoteatr_auth.util.ContextUtils;
import ru.rambler.kinoteatr_auth.util.FragmentUtils;
import ru.rambler.kinoteatr_auth.util.LiveDataUtils;
import ru.rambler.kinoteatr_auth.util.RxSchedulerUtils;

public abstract class BasePhoneFragment<VM extends BasePhoneViewModel> extends SocialAuthFragment<VM> {

    @Deprecated
    public static final Companion companion = new Companion((DefaultConstructorMarker)null);
    /**
     * Id-to-View cache used by findCachedViewById; it is created on first use and emptied in
     * onDestroyView.
     */
    private HashMap viewCache;

    // Accessors used by the listener classes below
    public static final void showCodeLabelFor(BasePhoneFragment fragment) {
        fragment.showCodeLabel();
    }

    public static final void showResendTimerFor(BasePhoneFragment fragment, long timeLeft) {
        fragment.showResendTimer(timeLeft);
    }

    public static final void showResendLinkFor(BasePhoneFragment fragment) {
        fragment.showResendLink();
    }

    public static final void startCountdownFor(BasePhoneFragment fragment) {
        fragment.startCountdown();
    }

    public static final void submitCodeFor(BasePhoneFragment fragment) {
        fragment.submitCode();
    }

    /**
     * Subclass hook, called with the digits from getNumericValue whenever a code should be sent.
     */
    public abstract void sendCode(String phone);

    /**
     * Subclass hook that receives the typed code first and the numeric phone second.
     */
    public abstract void verifyCode(String code, String phone);

    /**
     * The view getters are called on each use rather than stored, starting in onViewCreated, so a
     * subclass must return the view of the current hierarchy every time.
     */
    public abstract AuthPhoneNumberEditText getPhoneNumberInput();

    public abstract AuthEditText getCodeInput();

    public abstract TextView getCodeLabel();

    public abstract TextView getResendLink();

    public abstract TextView getPhoneHint();

    public abstract AuthButton getSendButton();

    public abstract AuthButton getResendButton();

    /**
     * A timer state of true shows the countdown label and hides the resend link; false does the
     * reverse and blanks the label. Each seconds-left value rewrites the label text. Because the
     * method is public, a subclass that overrides it without calling super loses this wiring.
     */
    public void observeViewModel() {
        LiveDataUtils.observeNonNull((LiveData)(((BasePhoneViewModel) this.getViewModel()).getTimerRunning()), (LifecycleOwner)this, (kotlin.jvm.functions.Function1)(new kotlin.jvm.functions.Function1() {
           public java.lang.Object invoke(Object value) {
              this.onResendEnabledChanged((Boolean)value);
              return kotlin.Unit.INSTANCE;
           }

           public final void onResendEnabledChanged(Boolean it) {
              // Throws if the delivered value is null, so the unboxing below never sees null.
              Intrinsics.checkExpressionValueIsNotNull(it, "it");
              if(it.booleanValue()) {
                 BasePhoneFragment.showCodeLabelFor(BasePhoneFragment.this);
              } else {
                 BasePhoneFragment.showResendLinkFor(BasePhoneFragment.this);
              }

           }
        }));
        LiveDataUtils.observeNonNull((LiveData)(((BasePhoneViewModel) this.getViewModel()).getSecondsLeft()), (LifecycleOwner)this, (kotlin.jvm.functions.Function1)(new kotlin.jvm.functions.Function1() {
           public java.lang.Object invoke(Object value) {
              this.onTimerTick((Long)value);
              return kotlin.Unit.INSTANCE;
           }

           public final void onTimerTick(Long it) {
              BasePhoneFragment fragment = BasePhoneFragment.this;
              Intrinsics.checkExpressionValueIsNotNull(it, "it");
              BasePhoneFragment.showResendTimerFor(fragment, it.longValue());
           }
        }));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
        super.onSaveInstanceState(outState);
        // Returns early when there is no view, before any of the abstract getters is read. The
        // phone is saved as the field's text, not its numeric value.
        if (getView() == null) {
            return;
        }
        outState.putString("key_phone", ((AuthPhoneNumberEditText)this.getPhoneNumberInput()).getText());
        outState.putString("key_sms_code", ((AuthEditText)this.getCodeInput()).getText());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Both keys fall back to an empty string when absent. Because this runs after super, these
        // values overwrite the restored view state.
        if(savedInstanceState != null) {
            this.getPhoneNumberInput().setText(savedInstanceState.getString("key_phone", ""));
            this.getCodeInput().setText(savedInstanceState.getString("key_sms_code", ""));
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The resend link gets a 12 dp gap and a refresh icon drawn at its intrinsic size on the
        // left.
        TextView label = (TextView)this.getResendLink();
        Context context = label.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        label.setCompoundDrawablePadding(ContextUtils.dpToPx(context, 12));
        context = label.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        Drawable refreshIcon = ContextUtils.getDrawableCompat(context, R.drawable.ic_refresh);
        label.setCompoundDrawablesWithIntrinsicBounds(refreshIcon, (Drawable)null, (Drawable)null, (Drawable)null);
        // The click subscription is added to the base's shared CompositeDisposable instead of
        // being kept alone.
        CompositeDisposable disposables = this.getDisposables();
        Observable labelClicks = RxView.clicks((View)label);
        Intrinsics.checkExpressionValueIsNotNull(labelClicks, "RxView.clicks(this)");
        // Resend-link clicks pass through RxSchedulerUtils.throttleFirst2 with a 2000 ms window.
        Observable clicks = RxSchedulerUtils.throttleFirst2(labelClicks, TimeUnit.SECONDS.toMillis(2L));
        disposables.add(clicks.subscribe((Consumer)(new Consumer() {
           public final void accept(Object it) {
              // Each click that passes the throttle sends a code for the phone's numeric value,
              // read at click time.
              BasePhoneFragment.this.sendCode(((AuthPhoneNumberEditText)BasePhoneFragment.this.getPhoneNumberInput()).getNumericValue());
           }
        })));
        this.getCodeInput().addTextChangedListener((android.text.TextWatcher)(new android.text.TextWatcher() {
           public void afterTextChanged(Editable s) {
           }
           
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {
           }
           
           public void onTextChanged(CharSequence s, int start, int before, int count) {
              // The button shows once the code has at least four characters
              int length = s != null?s.length():0;
              // A null sequence counts as length 0. For example, three digits set the resend
              // button GONE (8), the fourth sets it VISIBLE (0), and deleting back to three hides
              // it again.
              byte codeComplete = length >= 4?(byte)1:0;
              ((View)BasePhoneFragment.this.getResendButton()).setVisibility(codeComplete != 0?0:8);
           }
        }));
        // The phone field reports validity on each change; the send button is VISIBLE (0) only
        // while the number is valid and GONE (8) otherwise.
        this.getPhoneNumberInput().setOnTextChanged((Function1)(new Function1() {
           public java.lang.Object invoke(Object value) {
              this.onPhoneValidChanged(((Boolean)value).booleanValue());
              return kotlin.Unit.INSTANCE;
           }
           
           public final void onPhoneValidChanged(boolean isValid) {
              ((View)BasePhoneFragment.this.getSendButton()).setVisibility(isValid?0:8);
           }
        }));
        // The send button and the phone field's done action both go through startCountdown to
        // sendCode; only the done action also hides the keyboard.
        this.getSendButton().setOnClickListener((Function0)(new Function0() {
           public java.lang.Object invoke() {
              onSendCodeClicked();
              return kotlin.Unit.INSTANCE;
           }
           
           public final void onSendCodeClicked() {
              BasePhoneFragment.startCountdownFor(BasePhoneFragment.this);
           }
        }));
        this.getPhoneNumberInput().setOnDoneListener((Function0)(new Function0() {
           public java.lang.Object invoke() {
              onPhoneSubmitted();
              return kotlin.Unit.INSTANCE;
           }
           
           public final void onPhoneSubmitted() {
              BasePhoneFragment.startCountdownFor(BasePhoneFragment.this);
              FragmentUtils.hideKeyboard(BasePhoneFragment.this);
           }
        }));
        // The code field's done action and the resend button both call submitCode, so verifyCode
        // gets the typed code plus the numeric phone; only the done path hides the keyboard.
        this.getCodeInput().setOnDoneListener((Function0)(new Function0() {
           public java.lang.Object invoke() {
              onCodeSubmitted();
              return kotlin.Unit.INSTANCE;
           }
           
           public final void onCodeSubmitted() {
              BasePhoneFragment.submitCodeFor(BasePhoneFragment.this);
              FragmentUtils.hideKeyboard(BasePhoneFragment.this);
           }
        }));
        this.getResendButton().setOnClickListener((Function0)(new Function0() {
           public java.lang.Object invoke() {
              onResendClicked();
              return kotlin.Unit.INSTANCE;
           }
           
           public final void onResendClicked() {
              BasePhoneFragment.submitCodeFor(BasePhoneFragment.this);
           }
        }));
        // Observers are attached last, after every view listener above has been set.
        this.observeViewModel();
    }

    /**
     * Hides the send button and the phone hint, shows and focuses the code field, and disables the
     * phone field so the number can no longer be edited.
     */
    protected final void showCodeStep() {
        ((View)this.getSendButton()).setVisibility(8);
        ((View)this.getPhoneHint()).setVisibility(8);
        AuthEditText codeInput = this.getCodeInput();
        ((View)codeInput).setVisibility(0);
        codeInput.requestFocus();
        this.getPhoneNumberInput().disable();
    }

    /**
     * Makes the countdown label visible without setting its text; the next seconds-left value
     * fills it in.
     */
    private final void showCodeLabel() {
        ((View)this.getCodeLabel()).setVisibility(0);
        ((View)this.getResendLink()).setVisibility(8);
    }

    private final void showResendLink() {
        TextView codeLabel = this.getCodeLabel();
        ((View)codeLabel).setVisibility(8);
        // Emptying the text keeps stale countdown text from showing when showCodeLabel makes the
        // label visible again before the next tick.
        codeLabel.setText((CharSequence)"");
        ((View)this.getResendLink()).setVisibility(0);
    }

    private final void showResendTimer(long timeLeft) {
        // timeLeft is boxed into a one-element argument array; for example, 30 formats
        // sign_up_put_code_label with 30.
        this.getCodeLabel().setText((CharSequence)this.getString(R.string.sign_up_put_code_label, new Object[]{timeLeft}));
    }

    private final void startCountdown() {
        // Only forwards the numeric phone value to sendCode; the label switching is driven
        // separately by the view model's timer LiveData.
        this.sendCode(this.getPhoneNumberInput().getNumericValue());
    }

    private final void submitCode() {
        // Reads the code and the numeric phone at call time, so the values present at the moment
        // of the action are what get verified.
        this.verifyCode(this.getCodeInput().getText(), this.getPhoneNumberInput().getNumericValue());
    }

    /**
     * Checks the cache first, then searches getView() and caches the result. With no view it
     * returns null and stores nothing, and a cached null is searched again next time.
     */
    public View findCachedViewById(int id) {
        if(this.viewCache == null) {
           this.viewCache = new HashMap();
        }

        View view;
        View root;
        view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
           root = this.getView();
           if(root == null) {
              view = null;
           } else {
              view = root.findViewById(id);
              this.viewCache.put(Integer.valueOf(id), view);
           }
        }

        return view;
    }

    public void clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if(cache != null) {
           cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is destroyed makes the getters' subclass lookups find
        // views of the new hierarchy instead of stale ones.
        this.clearFindViewByIdCache();
    }

    /**
     * Holds no members beyond its two constructors.
     */
    protected static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
           this();
        }
    }
}
