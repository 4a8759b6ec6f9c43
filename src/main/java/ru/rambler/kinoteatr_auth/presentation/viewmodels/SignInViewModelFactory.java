/*
 * Produces SignInViewModel objects whose only constructor argument is an AuthNavigator taken from
 * the provider. Each get() constructs a view model and then applies member injection to it. create
 * forwards to the constructor and returns the result as a Factory.
 */
package ru.rambler.kinoteatr_auth.presentation.viewmodels;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import ru.rambler.kinoteatr_auth.navigation.AuthNavigator;

public final class SignInViewModelFactory implements Factory<SignInViewModel> {

    /**
     * Runs after the constructor, so injected members cannot be used during construction.
     */
    private final MembersInjector<SignInViewModel> membersInjector;
    private final javax.inject.Provider<AuthNavigator> navigatorProvider;

    public SignInViewModelFactory(MembersInjector<SignInViewModel> membersInjector,
                                  javax.inject.Provider<AuthNavigator> navigatorProvider) {
        // Active only with assertions enabled at runtime.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public SignInViewModel get() {
        // A new view model is built on each call; the navigator is requested afresh each time.
        return MembersInjectors.injectMembers(
                membersInjector
                , new SignInViewModel(
                        navigatorProvider.get()
                ));
    }

    public static Factory<SignInViewModel> create(MembersInjector<SignInViewModel> membersInjector,
                                                  javax.inject.Provider<AuthNavigator> navigatorProvider) {
        return new SignInViewModelFactory(
                membersInjector,
                navigatorProvider
        );
    }
}
