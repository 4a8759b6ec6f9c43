/*
 * Factory that gives ViewModelProviders the SignInViaEmailViewModel held by the auth DI component,
 * for the single view model class it was built with.
 */
package ru.rambler.kinoteatr_auth.presentation.accounts;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import ru.rambler.kinoteatr_auth.di.KinoteatrAuthComponentHolder;

public final class SignInViaEmailViewModelFactory implements ViewModelProvider.Factory {
    
    final Class viewModelClass;
    final Fragment fragment;
    
    public SignInViaEmailViewModelFactory(Class viewModelClass, Fragment fragment) {
        super();
        this.viewModelClass = viewModelClass;
        this.fragment = fragment;
    }
    
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        
        // Only the exact class passed to the constructor is served; any other requested class
        // throws IllegalArgumentException naming it.
        if(Intrinsics.areEqual(modelClass, viewModelClass)) {
            return (T) KinoteatrAuthComponentHolder.INSTANCE.getComponent().getSignInViaEmailViewModel();
        }
        throw new IllegalArgumentException("Unexpected argument: " + modelClass);
    }
}
