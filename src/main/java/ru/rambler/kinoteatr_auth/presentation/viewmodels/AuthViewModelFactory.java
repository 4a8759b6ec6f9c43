/*
 * Builds AuthViewModel instances for the dependency graph. Each get() asks the two stored
 * providers for an AuthNavigator and a GoogleAuthRepository and passes them to the constructor. It
 * then runs the members injector on the new object and returns that same object. The static create
 * method only wraps the constructor, so callers can hold the result as a plain Factory.
 */
package ru.rambler.kinoteatr_auth.presentation.viewmodels;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import ru.rambler.kinoteatr_auth.navigation.AuthNavigator;
import ru.rambler.kinoteatr_auth.remote.GoogleAuthRepository;

public final class AuthViewModelFactory implements Factory<AuthViewModel> {

    /**
     * Fills the view model's injectable fields and methods after construction, so those members
     * are still unset while the AuthViewModel constructor runs.
     */
    private final MembersInjector<AuthViewModel> membersInjector;
    private final javax.inject.Provider<AuthNavigator> screensNavigatorProvider;
    private final javax.inject.Provider<GoogleAuthRepository> authUseCaseProvider;

    public AuthViewModelFactory(MembersInjector<AuthViewModel> membersInjector,
                                javax.inject.Provider<AuthNavigator> screensNavigatorProvider,
                                javax.inject.Provider<GoogleAuthRepository> authUseCaseProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later, at the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert screensNavigatorProvider != null;
        this.screensNavigatorProvider = screensNavigatorProvider;
        assert authUseCaseProvider != null;
        this.authUseCaseProvider = authUseCaseProvider;
    }

    @Override
    public AuthViewModel get() {
        // The providers are queried on every call, so two get() calls yield two distinct view
        // models. The navigator is fetched before the repository, matching the constructor's
        // parameter order.
        return MembersInjectors.injectMembers(
                membersInjector
                , new AuthViewModel(
                        screensNavigatorProvider.get()
                        , authUseCaseProvider.get()
                ));
    }

    public static Factory<AuthViewModel> create(MembersInjector<AuthViewModel> membersInjector,
                                                javax.inject.Provider<AuthNavigator> screensNavigatorProvider,
                                                javax.inject.Provider<GoogleAuthRepository> authUseCaseProvider) {
        return new AuthViewModelFactory(
                membersInjector,
                screensNavigatorProvider,
                authUseCaseProvider);
    }
}
