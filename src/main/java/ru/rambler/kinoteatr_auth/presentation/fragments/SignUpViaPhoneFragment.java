/*
 * Drives the phone sign-up screen on top of BasePhoneFragment: it supplies the views of its layout
 * and maps the send and verify hooks to SignUpViaPhoneViewModel.requestSmsCode and confirmPhone.
 * Five LiveData streams come back. Request errors mark the phone field, and a sent code marks it
 * as done and opens the code step. Confirmation errors mark the code field, and a confirmation
 * result shows its message there. A navigation event passes the typed phone and the registration
 * session id to openConfirmScreen, the same pair that
 * SignUpViaPhoneFinishFragment.Factory.newInstance takes. Views are cached per id until the view
 * is destroyed.
 */
package ru.rambler.kinoteatr_auth.presentation.fragments;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

import ru.rambler.kinoteatr_auth.R;
import ru.rambler.kinoteatr_auth.api2.RpcError;
import ru.rambler.kinoteatr_auth.phoneconfirm.ConfirmPhoneResult;
import ru.rambler.kinoteatr_auth.phonesms.SendSMSToConfirmPhoneResult;
import ru.rambler.kinoteatr_auth.base.BaseViewModel;
import ru.rambler.kinoteatr_auth.di.KinoteatrAuthComponentHolder;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.SignUpViaPhoneViewModel;
import ru.rambler.kinoteatr_auth.presentation.widgets.AuthButton;
import ru.rambler.kinoteatr_auth.presentation.widgets.AuthEditText;
import ru.rambler.kinoteatr_auth.presentation.widgets.AuthPhoneNumberEditText;
import ru.rambler.kinoteatr_auth.util.LiveDataUtils;

public final class SignUpViaPhoneFragment extends BasePhoneFragment
{

    /**
     * Entry point for creating the fragment; the null argument only selects the public Factory
     * constructor.
     */
    public static final Factory FACTORY = new Factory(null);
    /**
     * Id-to-View map, filled on lookup and emptied in onDestroyView so that views of a destroyed
     * layout are not returned.
     */
    private HashMap _$_findViewCache;

    /**
     * Delegates to getSignUpViewModel, which returns the instance ViewModelProviders keeps for
     * this fragment.
     */
    @Override
    public BaseViewModel createViewModel()
    {
        return getSignUpViewModel();
    }

    /**
     * Lets the inner observers reach the view model as its concrete type.
     */
    public static final SignUpViaPhoneViewModel viewModelOf(SignUpViaPhoneFragment signupviaphonefragment)
    {
        return (SignUpViaPhoneViewModel)signupviaphonefragment.getViewModel();
    }


    /**
     * Each view getter goes through findCachedView and fails fast, naming the id, when no view
     * comes back, for example before the view exists or after onDestroyView.
     */
    @Override
    public AuthPhoneNumberEditText getPhoneNumberInput()
    {
        AuthPhoneNumberEditText authphonenumberedittext = (AuthPhoneNumberEditText)findCachedView(R.id.signUpViaPhoneEditPhoneNumber);
        Intrinsics.checkExpressionValueIsNotNull(authphonenumberedittext, "signUpViaPhoneEditPhoneNumber");
        return authphonenumberedittext;
    }

    @Override
    public AuthEditText getCodeInput()
    {
        AuthEditText authedittext = (AuthEditText)findCachedView(R.id.signUpViaPhoneEditPhoneSmsCode);
        Intrinsics.checkExpressionValueIsNotNull(authedittext, "signUpViaPhoneEditPhoneSmsCode");
        return authedittext;
    }

    @Override
    public TextView getCodeLabel()
    {
        TextView textview = (TextView)findCachedView(R.id.signUpViaPhoneTimerTextView);
        Intrinsics.checkExpressionValueIsNotNull(textview, "signUpViaPhoneTimerTextView");
        return textview;
    }

    @Override
    public TextView getResendLink()
    {
        TextView textview = (TextView)findCachedView(R.id.signUpViaPhoneRepeatTextView);
        Intrinsics.checkExpressionValueIsNotNull(textview, "signUpViaPhoneRepeatTextView");
        return textview;
    }

    @Override
    public AuthButton getSendButton()
    {
        AuthButton authbutton = (AuthButton)findCachedView(R.id.signUpViaPhoneBtnGetSmsCode);
        Intrinsics.checkExpressionValueIsNotNull(authbutton, "signUpViaPhoneBtnGetSmsCode");
        return authbutton;
    }

    @Override
    public AuthButton getResendButton()
    {
        AuthButton authbutton = (AuthButton)findCachedView(R.id.signUpViaPhoneButtonApprove);
        Intrinsics.checkExpressionValueIsNotNull(authbutton, "signUpViaPhoneButtonApprove");
        return authbutton;
    }

    @Override
    public TextView getPhoneHint()
    {
        TextView textview = (TextView)findCachedView(R.id.signUpViaPhoneTitleTextView);
        Intrinsics.checkExpressionValueIsNotNull(textview, "signUpViaPhoneTitleTextView");
        return textview;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_sign_up_via_phone;
    }

    public SignUpViaPhoneViewModel getSignUpViewModel()
    {
        // The factory runs only when the provider has no stored instance for this fragment; after
        // that the same object is returned.
        return (SignUpViaPhoneViewModel)ViewModelProviders.of(this, new SignUpViaPhoneViewModelFactory(SignUpViaPhoneViewModel.class, this)).get(SignUpViaPhoneViewModel.class);
    }


    /**
     * The base observers go first; each of the five added here ties one stream of the view model
     * to the field or call it updates.
     */
    @Override
    public void observeViewModel()
    {
        super.observeViewModel();
        LiveDataUtils.observeNonNull(((SignUpViaPhoneViewModel)getViewModel()).getState(), this, new PhoneErrorObserver());
        LiveDataUtils.observeNonNull(((SignUpViaPhoneViewModel)getViewModel()).getCodeSentState(), this, new CodeSentObserver());
        LiveDataUtils.observeNonNull(((SignUpViaPhoneViewModel)getViewModel()).getConfirmState(), this, new SmsErrorObserver());
        LiveDataUtils.observeNonNull(((SignUpViaPhoneViewModel)getViewModel()).getSignUpResult(), this, new ConfirmSuccessObserver());
        LiveDataUtils.observeNonNull(((SignUpViaPhoneViewModel)getViewModel()).getNavigationEvents(), this, new OpenConfirmObserver());
    }

    @Override
    public void sendCode(String phoneNumber)
    {
        // A null phone number fails here, before the view model is called.
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        ((SignUpViaPhoneViewModel)getViewModel()).requestSmsCode(phoneNumber);
    }

    @Override
    public void verifyCode(String smsCode, String phoneNumber)
    {
        // confirmPhone takes the phone number first and the code second, the reverse of this
        // method's parameter order.
        Intrinsics.checkParameterIsNotNull(smsCode, "smsCode");
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        ((SignUpViaPhoneViewModel)getViewModel()).confirmPhone(phoneNumber, smsCode);
    }

    // Looks views up by id once and keeps them until the view is destroyed.
    public View findCachedView(int i)
    {
        // Created on the first lookup.
        if(_$_findViewCache == null)
            _$_findViewCache = new HashMap();
        View view = (View)_$_findViewCache.get(Integer.valueOf(i));
        if(view == null)
        {
            // Without a root view, null is returned and nothing is cached, so a later call retries
            // the lookup.
            view = getView();
            if(view == null)
                view = null;
            else
            {
                view = view.findViewById(i);
                // A missing id caches null, which reads back like a miss, so that id is searched
                // again on each call.
                _$_findViewCache.put(Integer.valueOf(i), view);
            }
        }
        return view;
    }


    /**
     * Does nothing if no lookup has happened; otherwise it empties the map and keeps it.
     */
    public void clearViewCache()
    {
        if(_$_findViewCache != null)
        {
            _$_findViewCache.clear();
            return;
        } else
        {
            return;
        }
    }

    @Override
    public void onDestroyView()
    {
        // The cache is cleared after the base teardown, so the next view is searched afresh.
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Each observer is a one-argument Kotlin function: invoke casts the value to the stream's
     * type, runs apply and returns Unit.INSTANCE; the 1 passed to Lambda is that arity.
     */
    private final class PhoneErrorObserver extends Lambda
        implements Function1
    {

        @Override
        public final Object invoke(Object obj)
        {
            apply((RpcError)obj);
            return Unit.INSTANCE;
        }

        public final void apply(RpcError rpcerror)
        {
            String message;
            AuthPhoneNumberEditText authphonenumberedittext = getPhoneNumberInput();
            // A null error passes null to setErrorState; otherwise the error's message is shown on
            // the phone field.
            if(rpcerror != null)
                message = rpcerror.getMessage();
            else
                message = null;
            authphonenumberedittext.setErrorState(message);
        }

        PhoneErrorObserver()
        {
            super(1);
        }
    }

    private final class CodeSentObserver extends Lambda
        implements Function1
    {

        @Override
        public final Object invoke(Object obj)
        {
            apply((SendSMSToConfirmPhoneResult)obj);
            return Unit.INSTANCE;
        }

        /**
         * Shows the message on the phone field and then moves to the code step; the value is
         * dereferenced with no null branch.
         */
        public final void apply(SendSMSToConfirmPhoneResult sendsmstoconfirmphoneresult)
        {
            getPhoneNumberInput().setSuccessState(sendsmstoconfirmphoneresult.getMessage());
            showCodeStep();
        }

        CodeSentObserver()
        {
            super(1);
        }
    }

    private final class SmsErrorObserver extends Lambda
        implements Function1
    {

        @Override
        public final Object invoke(Object obj)
        {
            apply((RpcError)obj);
            return Unit.INSTANCE;
        }

        /**
         * Errors from confirming the code are shown on the code field; a null error passes null to
         * setErrorState.
         */
        public final void apply(RpcError rpcerror)
        {
            String message;
            AuthEditText authedittext = getCodeInput();
            if(rpcerror != null)
                message = rpcerror.getMessage();
            else
                message = null;
            authedittext.setErrorState(message);
        }

        SmsErrorObserver()
        {
            super(1);
        }
    }

    /**
     * Fed by the navigation event stream, not by the confirm result stream, though both carry a
     * ConfirmPhoneResult.
     */
    private final class OpenConfirmObserver extends Lambda
        implements Function1
    {

        @Override
        public final Object invoke(Object obj)
        {
            apply((ConfirmPhoneResult)obj);
            return Unit.INSTANCE;
        }

        public final void apply(ConfirmPhoneResult confirmphoneresult)
        {
            // The phone number is read from the input at the moment the event arrives and the
            // session id from the result; both go to openConfirmScreen.
            viewModelOf(SignUpViaPhoneFragment.this).openConfirmScreen(getPhoneNumberInput().getText(), confirmphoneresult.getRegistrationSessionId());
        }

        OpenConfirmObserver()
        {
            super(1);
        }
    }

    /**
     * Only shows the confirmation message on the code field; moving on is left to the navigation
     * stream handled by OpenConfirmObserver.
     */
    private final class ConfirmSuccessObserver extends Lambda
        implements Function1
    {

        @Override
        public final Object invoke(Object obj)
        {
            apply((ConfirmPhoneResult)obj);
            return Unit.INSTANCE;
        }

        public final void apply(ConfirmPhoneResult confirmphoneresult)
        {
            getCodeInput().setSuccessState(confirmphoneresult.getMessage());
        }

        ConfirmSuccessObserver()
        {
            super(1);
        }
    }

    // Supplies the view model from the auth component.
    public static final class SignUpViaPhoneViewModelFactory
        implements ViewModelProvider.Factory
    {

        final Class viewModelClass;
        final Fragment fragment;

        public SignUpViaPhoneViewModelFactory(Class viewModelClass, Fragment fragment)
        {
            this.viewModelClass = viewModelClass;
            this.fragment = fragment;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass)
        {
            // Only the class given at construction is accepted; any other class throws with its
            // name in the message.
            if(!Intrinsics.areEqual(modelClass, viewModelClass))
                throw new IllegalArgumentException((new StringBuilder()).append("Unexpected argument: ").append(modelClass).toString());
            // The instance is obtained from the component held by KinoteatrAuthComponentHolder
            // instead of being constructed here.
            return (T)KinoteatrAuthComponentHolder.INSTANCE.getComponent().getSignUpViaPhoneViewModel();
        }
    }

    public static final class Factory
    {

        /**
         * Takes no arguments and sets none, because this screen starts without any input.
         */
        public final SignUpViaPhoneFragment newInstance()
        {
            return new SignUpViaPhoneFragment();
        }

        private Factory()
        {
        }

        /**
         * Reached by FACTORY with a null marker; the marker is ignored and the private constructor
         * runs.
         */
        public Factory(DefaultConstructorMarker marker)
        {
            this();
        }
    }

}
