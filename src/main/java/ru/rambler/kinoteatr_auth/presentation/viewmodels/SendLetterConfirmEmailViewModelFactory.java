/*
 * Builds SendLetterConfirmEmailViewModel objects for dependency injection. On each get() it takes
 * an AuthNavigator and a RegistrationRepository2 from two providers and passes them, in that
 * order, to the view model constructor. It then runs the members injector over the result before
 * returning it. The static create method just forwards all three arguments to the constructor.
 */
package ru.rambler.kinoteatr_auth.presentation.viewmodels;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import ru.rambler.kinoteatr_auth.navigation.AuthNavigator;
import ru.rambler.kinoteatr_auth.remote.RegistrationRepository2;

public final class SendLetterConfirmEmailViewModelFactory implements Factory<SendLetterConfirmEmailViewModel> {

    /**
     * Runs after the constructor on every produced instance, so injected members are not yet
     * available during construction.
     */
    private final MembersInjector<SendLetterConfirmEmailViewModel> membersInjector;
    private final javax.inject.Provider<AuthNavigator> navigatorProvider;
    private final javax.inject.Provider<RegistrationRepository2> emailUseCaseProvider;

    public SendLetterConfirmEmailViewModelFactory(MembersInjector<SendLetterConfirmEmailViewModel> membersInjector,
                                                  javax.inject.Provider<AuthNavigator> navigatorProvider,
                                                  javax.inject.Provider<RegistrationRepository2> emailUseCaseProvider) {
        // Null checks here take effect only when assertions are enabled; without them a null
        // provider surfaces as an exception inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert emailUseCaseProvider != null;
        this.emailUseCaseProvider = emailUseCaseProvider;
    }

    @Override
    public SendLetterConfirmEmailViewModel get() {
        // Arguments follow the constructor's order, navigator first and repository second. Both
        // providers are read on every call, so no view model is reused between calls.
        return MembersInjectors.injectMembers(
                membersInjector
                , new SendLetterConfirmEmailViewModel(
                        navigatorProvider.get()
                        , emailUseCaseProvider.get()
                ));
    }

    public static Factory<SendLetterConfirmEmailViewModel> create(MembersInjector<SendLetterConfirmEmailViewModel> membersInjector,
                                                                  javax.inject.Provider<AuthNavigator> navigatorProvider,
                                                                  javax.inject.Provider<RegistrationRepository2> emailUseCaseProvider) {
        return new SendLetterConfirmEmailViewModelFactory(
                membersInjector,
                navigatorProvider,
                emailUseCaseProvider);
    }
}
