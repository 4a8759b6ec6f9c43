/*
 * Supplies SignInViaEmailViewModel objects. get() fetches an AuthNavigator and a LoginRepository
 * from two providers, passes them to the constructor in that order, then runs member injection on
 * the new view model and returns it. create wraps the constructor so the factory can be handed
 * around as a Factory.
 */
package ru.rambler.kinoteatr_auth.presentation.viewmodels;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import ru.rambler.kinoteatr_auth.navigation.AuthNavigator;
import ru.rambler.kinoteatr_auth.remote.LoginRepository;

public final class SignInViaEmailViewModelFactory implements Factory<SignInViaEmailViewModel> {

    /**
     * Completes the view model after its constructor has returned; anything it supplies is unset
     * during construction.
     */
    private final MembersInjector<SignInViaEmailViewModel> membersInjector;
    private final javax.inject.Provider<AuthNavigator> navigatorProvider;
    private final javax.inject.Provider<LoginRepository> signInEmailUseCaseProvider;

    public SignInViaEmailViewModelFactory(MembersInjector<SignInViaEmailViewModel> membersInjector,
                                          javax.inject.Provider<AuthNavigator> navigatorProvider,
                                          javax.inject.Provider<LoginRepository> signInEmailUseCaseProvider) {
        // Enforced only when assertions are enabled; otherwise null providers pass through to the
        // fields unchecked.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert signInEmailUseCaseProvider != null;
        this.signInEmailUseCaseProvider = signInEmailUseCaseProvider;
    }

    @Override
    public SignInViaEmailViewModel get() {
        // Both providers are consulted on every invocation, so each returned view model is a new
        // object built from whatever the providers currently yield.
        return MembersInjectors.injectMembers(
                membersInjector
                , new SignInViaEmailViewModel(
                        navigatorProvider.get()
                        , signInEmailUseCaseProvider.get()
                ));
    }

    public static Factory<SignInViaEmailViewModel> create(MembersInjector<SignInViaEmailViewModel> membersInjector,
                                                          javax.inject.Provider<AuthNavigator> navigatorProvider,
                                                          javax.inject.Provider<LoginRepository> signInEmailUseCaseProvider) {
        return new SignInViaEmailViewModelFactory(
                membersInjector,
                navigatorProvider,
                signInEmailUseCaseProvider);
    }
}
