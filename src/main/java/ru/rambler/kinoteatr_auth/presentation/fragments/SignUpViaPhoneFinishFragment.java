/*
 * Shows the last step of phone sign-up: the phone number passed in through the fragment arguments
 * is displayed, and the sign-up button forwards the registration session id from the same
 * arguments to SignUpViaPhoneFinishViewModel.openNextScreen. Both values are written into the
 * arguments by Factory.newInstance under key_phone_number and key_registration_session_id, so the
 * fragment relies on being created through it. The view model comes from the auth component
 * through a provider factory, and views are looked up once and cached until the view is destroyed.
 */
package ru.rambler.kinoteatr_auth.presentation.fragments;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

import ru.rambler.kinoteatr_auth.R;
import ru.rambler.kinoteatr_auth.base.BaseViewModel;
import ru.rambler.kinoteatr_auth.base.SocialAuthFragment;
import ru.rambler.kinoteatr_auth.di.KinoteatrAuthComponentHolder;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.SignUpViaPhoneFinishViewModel;
import ru.rambler.kinoteatr_auth.presentation.widgets.AuthButton;
import ru.rambler.kinoteatr_auth.util.BundleUtils;

public final class SignUpViaPhoneFinishFragment extends SocialAuthFragment
{

    /**
     * Entry point for creating the fragment with its arguments; the null argument only selects the
     * public Factory constructor.
     */
    public static final Factory FACTORY = new Factory(null);
    private HashMap _$_findViewCache;

    @Override
    public BaseViewModel createViewModel()
    {
        return getFinishViewModel();
    }

    /**
     * Static accessor that lets the click listener reach the view model as its concrete type.
     */
    public static final SignUpViaPhoneFinishViewModel viewModelOf(SignUpViaPhoneFinishFragment signupviaphonefinishfragment)
    {
        return (SignUpViaPhoneFinishViewModel)signupviaphonefinishfragment.getViewModel();
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_sign_up_via_phone_finish;
    }

    public SignUpViaPhoneFinishViewModel getFinishViewModel()
    {
        // ViewModelProviders keeps one instance per fragment, so the factory runs only on the
        // first request.
        return (SignUpViaPhoneFinishViewModel)ViewModelProviders.of(this, new SignUpViaPhoneFinishViewModelFactory(SignUpViaPhoneFinishViewModel.class, this)).get(SignUpViaPhoneFinishViewModel.class);
    }


    /**
     * The base setup runs first; findCachedView can find the views here because the fragment's
     * root view is already set when onViewCreated is called.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        TextView textview = (TextView)findCachedView(R.id.signUpViaPhoneTextView);
        Intrinsics.checkExpressionValueIsNotNull(textview, "signUpViaPhoneTextView");
        // Reads the phone number stored by Factory.newInstance under key_phone_number.
        textview.setText((CharSequence)BundleUtils.getStringOrEmpty(getArguments(), "key_phone_number"));
        ((AuthButton)findCachedView(R.id.signUpButton)).setOnClickListener(new SignUpClickListener());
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
            // With no root view, null is returned and nothing is cached, so the next call looks
            // again.
            view = getView();
            if(view == null)
                view = null;
            else
            {
                view = view.findViewById(i);
                // A null result is cached too, and because it reads back like a miss the id is
                // searched again next time.
                _$_findViewCache.put(Integer.valueOf(i), view);
            }
        }
        return view;
    }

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
     * Clears the cache after the base teardown, so a recreated view is searched afresh.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Handles taps on the sign-up button as a zero-argument Kotlin function; invoke delegates to
     * onClick and returns Unit.INSTANCE.
     */
    private final class SignUpClickListener extends Lambda
        implements Function0
    {

        @Override
        public final Object invoke()
        {
            onClick();
            return Unit.INSTANCE;
        }

        public final void onClick()
        {
            SignUpViaPhoneFinishViewModel viewModel = viewModelOf(SignUpViaPhoneFinishFragment.this);
            Bundle arguments = getArguments();
            // With no arguments the view model receives null; with arguments it gets the id stored
            // by newInstance, which may itself be null because that parameter is not checked.
            viewModel.openNextScreen(arguments != null ? arguments.getString("key_registration_session_id") : null);
        }

        SignUpClickListener()
        {
            super(0);
        }
    }

    // Supplies the view model from the auth component.
    public static final class SignUpViaPhoneFinishViewModelFactory
        implements ViewModelProvider.Factory
    {

        final Class viewModelClass;
        final Fragment fragment;

        public SignUpViaPhoneFinishViewModelFactory(Class viewModelClass, Fragment fragment)
        {
            this.viewModelClass = viewModelClass;
            this.fragment = fragment;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass)
        {
            // Rejects any class other than the one given at construction, naming it in the
            // message.
            if(!Intrinsics.areEqual(modelClass, viewModelClass))
                throw new IllegalArgumentException((new StringBuilder()).append("Unexpected argument: ").append(modelClass).toString());
            return (T)KinoteatrAuthComponentHolder.INSTANCE.getComponent().getSignUpViaPhoneFinishViewModel();
        }
    }

    public static final class Factory
    {

        /**
         * Only phone is checked for null; registrationSessionId is stored as given, so a null id
         * reaches openNextScreen when the button is tapped.
         */
        public final SignUpViaPhoneFinishFragment newInstance(String phone, String registrationSessionId)
        {
            Intrinsics.checkParameterIsNotNull(phone, "phone");
            SignUpViaPhoneFinishFragment signupviaphonefinishfragment = new SignUpViaPhoneFinishFragment();
            Bundle bundle = new Bundle();
            bundle.putString("key_phone_number", phone);
            bundle.putString("key_registration_session_id", registrationSessionId);
            signupviaphonefinishfragment.setArguments(bundle);
            return signupviaphonefinishfragment;
        }

        private Factory()
        {
        }

        public Factory(DefaultConstructorMarker marker)
        {
            this();
        }
    }

}
