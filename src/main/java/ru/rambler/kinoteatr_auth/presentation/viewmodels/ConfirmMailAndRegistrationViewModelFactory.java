/*
 * Supplies ConfirmMailAndRegistrationViewModel objects to the dependency graph. Each get() obtains
 * a RegistrationRepository2 from the provider, hands it to the constructor, and lets the members
 * injector complete the object before returning it. create only forwards its arguments to the
 * constructor and returns the result typed as Factory.
 */
package ru.rambler.kinoteatr_auth.presentation.viewmodels;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import ru.rambler.kinoteatr_auth.remote.RegistrationRepository2;

public final class ConfirmMailAndRegistrationViewModelFactory implements Factory<ConfirmMailAndRegistrationViewModel> {

    /**
     * Applied after construction, so nothing it injects can be used from the view model's
     * constructor.
     */
    private final MembersInjector<ConfirmMailAndRegistrationViewModel> membersInjector;
    private final javax.inject.Provider<RegistrationRepository2> emailUseCaseProvider;

    public ConfirmMailAndRegistrationViewModelFactory(MembersInjector<ConfirmMailAndRegistrationViewModel> membersInjector,
                                                      javax.inject.Provider<RegistrationRepository2> emailUseCaseProvider) {
        // With assertions disabled these checks do nothing, and a null argument is accepted
        // without complaint until get() dereferences it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert emailUseCaseProvider != null;
        this.emailUseCaseProvider = emailUseCaseProvider;
    }

    @Override
    public ConfirmMailAndRegistrationViewModel get() {
        // The provider is queried anew on each call rather than cached here, so every view model
        // gets whatever instance the provider supplies at that moment.
        return MembersInjectors.injectMembers(
                membersInjector
                , new ConfirmMailAndRegistrationViewModel(
                        emailUseCaseProvider.get()
                ));
    }

    public static Factory<ConfirmMailAndRegistrationViewModel> create(MembersInjector<ConfirmMailAndRegistrationViewModel> membersInjector,
                                                                      javax.inject.Provider<RegistrationRepository2> emailUseCaseProvider) {
        return new ConfirmMailAndRegistrationViewModelFactory(
                membersInjector,
                emailUseCaseProvider);
    }
}
