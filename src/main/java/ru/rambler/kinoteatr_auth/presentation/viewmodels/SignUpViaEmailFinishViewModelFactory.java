/*
 * Creates SignUpViaEmailFinishViewModel instances. get() obtains an AuthNavigator from the
 * provider, constructs the view model with it, and runs the members injector on that object before
 * returning it. The static create method is a direct pass-through to the constructor.
 */
package ru.rambler.kinoteatr_auth.presentation.viewmodels;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import ru.rambler.kinoteatr_auth.navigation.AuthNavigator;

public final class SignUpViaEmailFinishViewModelFactory implements Factory<SignUpViaEmailFinishViewModel> {

    /**
     * Used after construction, so whatever it injects is absent while the constructor runs.
     */
    private final MembersInjector<SignUpViaEmailFinishViewModel> membersInjector;
    private final javax.inject.Provider<AuthNavigator> navigatorProvider;

    public SignUpViaEmailFinishViewModelFactory(MembersInjector<SignUpViaEmailFinishViewModel> membersInjector,
                                                javax.inject.Provider<AuthNavigator> navigatorProvider) {
        // Without assertions enabled these checks are no-ops and a null provider is kept as is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public SignUpViaEmailFinishViewModel get() {
        // Each invocation returns a distinct, fully injected view model; nothing is cached between
        // calls.
        return MembersInjectors.injectMembers(
                membersInjector
                , new SignUpViaEmailFinishViewModel(
                        navigatorProvider.get()
                ));
    }

    public static Factory<SignUpViaEmailFinishViewModel> create(MembersInjector<SignUpViaEmailFinishViewModel> membersInjector,
                                                                javax.inject.Provider<AuthNavigator> navigatorProvider) {
        return new SignUpViaEmailFinishViewModelFactory(
                membersInjector,
                navigatorProvider);
    }
}
