/*
 * Supplies SignUpViaPhoneViewModel instances to the dependency graph. Each get() draws an
 * AuthNavigator and a PhoneConfirmRepository from two providers and passes them to the view model
 * constructor in that order. It then runs the members injector over the new object and returns it.
 * The static create method forwards its three arguments to the constructor.
 */
package ru.rambler.kinoteatr_auth.presentation.viewmodels;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import ru.rambler.kinoteatr_auth.navigation.AuthNavigator;
import ru.rambler.kinoteatr_auth.remote.PhoneConfirmRepository;

public final class SignUpViaPhoneViewModelFactory implements Factory<SignUpViaPhoneViewModel> {

    /**
     * Applied after the constructor, so anything it injects cannot be used from
     * SignUpViaPhoneViewModel's constructor.
     */
    private final MembersInjector<SignUpViaPhoneViewModel> membersInjector;
    private final javax.inject.Provider<AuthNavigator> navigatorProvider;
    private final javax.inject.Provider<PhoneConfirmRepository> signUpPhoneUseCaseProvider;

    public SignUpViaPhoneViewModelFactory(MembersInjector<SignUpViaPhoneViewModel> membersInjector,
                                          javax.inject.Provider<AuthNavigator> navigatorProvider,
                                          javax.inject.Provider<PhoneConfirmRepository> signUpPhoneUseCaseProvider) {
        // These assertions only fire with assertions enabled; otherwise a null provider is stored
        // and fails on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert signUpPhoneUseCaseProvider != null;
        this.signUpPhoneUseCaseProvider = signUpPhoneUseCaseProvider;
    }

    @Override
    public SignUpViaPhoneViewModel get() {
        // Argument order mirrors the constructor, navigator then repository. Both providers are
        // read on every call, so each call yields a separate view model with its own subscriptions
        // and LiveData.
        return MembersInjectors.injectMembers(
                membersInjector
                , new SignUpViaPhoneViewModel(
                        navigatorProvider.get()
                        , signUpPhoneUseCaseProvider.get()
                ));
    }

    public static Factory<SignUpViaPhoneViewModel> create(MembersInjector<SignUpViaPhoneViewModel> membersInjector,
                                                          javax.inject.Provider<AuthNavigator> navigatorProvider,
                                                          javax.inject.Provider<PhoneConfirmRepository> signUpPhoneUseCaseProvider) {
        return new SignUpViaPhoneViewModelFactory(
                membersInjector,
                navigatorProvider,
                signUpPhoneUseCaseProvider);
    }
}
