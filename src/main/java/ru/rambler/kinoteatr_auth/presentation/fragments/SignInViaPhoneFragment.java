/*
 * Drives the phone sign-in screen: it hands BasePhoneFragment the views of its own layout and
 * turns the base hooks for sending and checking an SMS code into calls on SignInViaPhoneViewModel.
 * The fragment then listens to four LiveData streams of that view model. Errors from requesting a
 * code go to the phone field, and a sent code marks the phone field as done and moves to the code
 * step. Errors from checking the code go to the code field, and a successful login closes the
 * hosting activity. Views are looked up once through a per-id map that is emptied when the view is
 * destroyed.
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
import ru.rambler.kinoteatr_auth.api.login.sms.SmsUserLoginResult;
import ru.rambler.kinoteatr_auth.api.login.sendsms.SendSmsResult;
import ru.rambler.kinoteatr_auth.base.BaseViewModel;
import ru.rambler.kinoteatr_auth.di.KinoteatrAuthComponentHolder;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.SignInViaPhoneViewModel;
import ru.rambler.kinoteatr_auth.presentation.widgets.AuthButton;
import ru.rambler.kinoteatr_auth.presentation.widgets.AuthEditText;
import ru.rambler.kinoteatr_auth.presentation.widgets.AuthPhoneNumberEditText;
import ru.rambler.kinoteatr_auth.util.LiveDataUtils;

public final class SignInViaPhoneFragment extends BasePhoneFragment
{

    /**
     * Shared entry point for creating the fragment; the null argument only selects the public
     * Factory constructor.
     */
    public static final Factory FACTORY = new Factory(null);
    /**
     * Maps a view id to the View found for it; it is filled from the first lookup and emptied in
     * onDestroyView, so views of a destroyed layout are not handed out after the view is
     * recreated.
     */
    private HashMap _$_findViewCache;

    /**
     * Delegates to getSignInViewModel, so the base class receives the instance kept by
     * ViewModelProviders for this fragment rather than a new object on each call.
     */
    @Override
    public BaseViewModel createViewModel()
    {
        return getSignInViewModel();
    }

    /**
     * Each view getter goes through findCachedView and fails fast, naming the id, when no view
     * comes back, which also happens when it is called before the view exists or after
     * onDestroyView.
     */
    @Override
    public AuthPhoneNumberEditText getPhoneNumberInput()
    {
        AuthPhoneNumberEditText authphonenumberedittext = (AuthPhoneNumberEditText)findCachedView(R.id.signInViaPhoneEditPhoneNumber);
        Intrinsics.checkExpressionValueIsNotNull(authphonenumberedittext, "signInViaPhoneEditPhoneNumber");
        return authphonenumberedittext;
    }

    @Override
    public AuthEditText getCodeInput()
    {
        AuthEditText authedittext = (AuthEditText)findCachedView(R.id.signInViaPhoneEditPhoneSmsCode);
        Intrinsics.checkExpressionValueIsNotNull(authedittext, "signInViaPhoneEditPhoneSmsCode");
        return authedittext;
    }

    @Override
    public TextView getCodeLabel()
    {
        TextView textview = (TextView)findCachedView(R.id.signInViaPhoneTimerTextView);
        Intrinsics.checkExpressionValueIsNotNull(textview, "signInViaPhoneTimerTextView");
        return textview;
    }

    @Override
    public TextView getResendLink()
    {
        TextView textview = (TextView)findCachedView(R.id.signInViaPhoneRepeatTextView);
        Intrinsics.checkExpressionValueIsNotNull(textview, "signInViaPhoneRepeatTextView");
        return textview;
    }

    @Override
    public AuthButton getSendButton()
    {
        AuthButton authbutton = (AuthButton)findCachedView(R.id.signInViaPhoneBtnGetSmsCode);
        Intrinsics.checkExpressionValueIsNotNull(authbutton, "signInViaPhoneBtnGetSmsCode");
        return authbutton;
    }

    @Override
    public AuthButton getResendButton()
    {
        AuthButton authbutton = (AuthButton)findCachedView(R.id.signInButton);
        Intrinsics.checkExpressionValueIsNotNull(authbutton, "signInButton");
        return authbutton;
    }

    @Override
    public TextView getPhoneHint()
    {
        TextView textview = (TextView)findCachedView(R.id.signInViaPhoneTitleTextView);
        Intrinsics.checkExpressionValueIsNotNull(textview, "signInViaPhoneTitleTextView");
        return textview;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_sign_in_via_phone;
    }

    /**
     * ViewModelProviders returns the instance already stored for this fragment if there is one;
     * only otherwise does it call the factory, which takes the object from the auth component
     * instead of constructing it.
     */
    public SignInViaPhoneViewModel getSignInViewModel()
    {
        return (SignInViaPhoneViewModel)ViewModelProviders.of(this, new SignInViaPhoneViewModelFactory(SignInViaPhoneViewModel.class, this)).get(SignInViaPhoneViewModel.class);
    }

    /**
     * The base observers are registered first; each of the four added here binds one result or
     * error stream of the view model to the field it updates.
     */
    @Override
    public void observeViewModel()
    {
        super.observeViewModel();
        LiveDataUtils.observeNonNull(((SignInViaPhoneViewModel)getViewModel()).getPhoneAuthState(), this, new PhoneErrorObserver());
        LiveDataUtils.observeNonNull(((SignInViaPhoneViewModel)getViewModel()).getPhoneSmsResult(), this, new CodeSentObserver());
        LiveDataUtils.observeNonNull(((SignInViaPhoneViewModel)getViewModel()).getSmsAuthState(), this, new SmsErrorObserver());
        LiveDataUtils.observeNonNull(((SignInViaPhoneViewModel)getViewModel()).getSmsLoginResult(), this, new LoginSuccessObserver());
    }

    @Override
    public void verifyCode(String smsCode, String phoneNumber)
    {
        // Both values must be non-null; loginWithSms takes the code first and the phone second,
        // the same order as this method.
        Intrinsics.checkParameterIsNotNull(smsCode, "smsCode");
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        ((SignInViaPhoneViewModel)getViewModel()).loginWithSms(smsCode, phoneNumber);
    }

    @Override
    public void sendCode(String phoneNumber)
    {
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        ((SignInViaPhoneViewModel)getViewModel()).sendSmsCode(phoneNumber);
    }

    // Looks views up by id once and keeps them until the view is destroyed.
    public View findCachedView(int i)
    {
        // The map is created on the first lookup, so a fragment whose views are never looked up
        // allocates nothing.
        if(_$_findViewCache == null)
            _$_findViewCache = new HashMap();
        View view = (View)_$_findViewCache.get(Integer.valueOf(i));
        if(view == null)
        {
            // Without a root view, before creation or after destruction, null is returned and
            // nothing is cached, so a later call tries the lookup again.
            view = getView();
            if(view == null)
                view = null;
            else
            {
                view = view.findViewById(i);
                // An id that is not in the layout stores null, which the get above cannot tell
                // apart from an absent key, so that id is searched again on every call.
                _$_findViewCache.put(Integer.valueOf(i), view);
            }
        }
        return view;
    }

    /**
     * Does nothing when no lookup has happened yet; otherwise it empties the map but keeps it for
     * reuse.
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

    /**
     * The cache is cleared after the base teardown so the next view starts with fresh lookups
     * instead of views from the destroyed layout.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Each observer is a one-argument Kotlin function: invoke casts the value to the stream's
     * type, does the work in apply and returns Unit.INSTANCE; the 1 passed to Lambda is that
     * arity.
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
            apply((SendSmsResult)obj);
            return Unit.INSTANCE;
        }

        /**
         * Shows the returned message on the phone field and then switches to the code step; unlike
         * the error observers there is no null branch, so the value is dereferenced directly.
         */
        public final void apply(SendSmsResult sendsmsresult)
        {
            getPhoneNumberInput().setSuccessState(sendsmsresult.getMessage());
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

    private final class LoginSuccessObserver extends Lambda
        implements Function1
    {

        @Override
        public final Object invoke(Object obj)
        {
            apply((SmsUserLoginResult)obj);
            return Unit.INSTANCE;
        }

        /**
         * Shows the success message on the code field, then finishes the hosting activity;
         * requireActivity throws IllegalStateException if the fragment is no longer attached.
         */
        public final void apply(SmsUserLoginResult smsuserloginresult)
        {
            getCodeInput().setSuccessState(smsuserloginresult.getMessage());
            requireActivity().finish();
        }

        LoginSuccessObserver()
        {
            super(1);
        }
    }

    // Supplies the view model from the auth component.
    public static final class SignInViaPhoneViewModelFactory
        implements ViewModelProvider.Factory
    {

        final Class viewModelClass;
        final Fragment fragment;

        public SignInViaPhoneViewModelFactory(Class viewModelClass, Fragment fragment)
        {
            this.viewModelClass = viewModelClass;
            this.fragment = fragment;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass)
        {
            // Only the class given to the constructor is accepted; a request for any other class
            // throws with that class in the message.
            if(!Intrinsics.areEqual(modelClass, viewModelClass))
                throw new IllegalArgumentException((new StringBuilder()).append("Unexpected argument: ").append(modelClass).toString());
            // The instance is obtained from the component held by KinoteatrAuthComponentHolder
            // instead of being constructed here.
            return (T)KinoteatrAuthComponentHolder.INSTANCE.getComponent().getSignInViaPhoneViewModel();
        }
    }

    public static final class Factory
    {

        /**
         * Takes no arguments and sets none, because this screen is started without any input.
         */
        public final SignInViaPhoneFragment newInstance()
        {
            return new SignInViaPhoneFragment();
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
