/*
 * Builds SignInViaPhoneViewModel instances. get() takes a RegistrationRepository from its
 * provider, passes it to the constructor, and runs the members injector on the result before
 * returning it. create simply forwards both arguments to the constructor.
 */
package ru.rambler.kinoteatr_auth.presentation.viewmodels;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import ru.rambler.kinoteatr_auth.remote.RegistrationRepository;

public final class SignInViaPhoneViewModelFactory implements Factory<SignInViaPhoneViewModel> {

    /**
     * Applied after construction on every instance that get() returns.
     */
    private final MembersInjector<SignInViaPhoneViewModel> membersInjector;
    private final javax.inject.Provider<RegistrationRepository> signInPhoneUseCaseProvider;

    public SignInViaPhoneViewModelFactory(MembersInjector<SignInViaPhoneViewModel> membersInjector,
                                          javax.inject.Provider<RegistrationRepository> signInPhoneUseCaseProvider) {
        // Checked only when the JVM runs with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert signInPhoneUseCaseProvider != null;
        this.signInPhoneUseCaseProvider = signInPhoneUseCaseProvider;
    }

    @Override
    public SignInViaPhoneViewModel get() {
        // The provider is read on each call rather than once, so every view model is newly built;
        // injectMembers returns the same object it received.
        return MembersInjectors.injectMembers(
                membersInjector
                , new SignInViaPhoneViewModel(
                        signInPhoneUseCaseProvider.get()
                ));
    }

    public static Factory<SignInViaPhoneViewModel> create(MembersInjector<SignInViaPhoneViewModel> membersInjector,
                                                          javax.inject.Provider<RegistrationRepository> signInPhoneUseCaseProvider) {
        return new SignInViaPhoneViewModelFactory(
                membersInjector,
                signInPhoneUseCaseProvider);
    }
}
