/*
 * Builds SignUpViaPhoneFinishViewModel objects. Each get() fetches an AuthNavigator from its
 * provider, passes it to the constructor, then lets the members injector finish the instance and
 * returns it. create exists so callers can obtain the factory typed as Factory.
 */
package ru.rambler.kinoteatr_auth.presentation.viewmodels;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import ru.rambler.kinoteatr_auth.navigation.AuthNavigator;

public final class SignUpViaPhoneFinishViewModelFactory implements Factory<SignUpViaPhoneFinishViewModel> {

    /**
     * Invoked only after the constructor has returned, on each produced view model.
     */
    private final MembersInjector<SignUpViaPhoneFinishViewModel> membersInjector;
    private final javax.inject.Provider<AuthNavigator> navigatorProvider;

    public SignUpViaPhoneFinishViewModelFactory(MembersInjector<SignUpViaPhoneFinishViewModel> membersInjector,
                                                javax.inject.Provider<AuthNavigator> navigatorProvider) {
        // These null checks apply only when the JVM has assertions switched on.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public SignUpViaPhoneFinishViewModel get() {
        // The navigator provider is queried on every call, so no view model instance is shared
        // between callers.
        return MembersInjectors.injectMembers(
                membersInjector
                , new SignUpViaPhoneFinishViewModel(
                        navigatorProvider.get()
                ));
    }

    public static Factory<SignUpViaPhoneFinishViewModel> create(MembersInjector<SignUpViaPhoneFinishViewModel> membersInjector,
                                                                javax.inject.Provider<AuthNavigator> navigatorProvider) {
        return new SignUpViaPhoneFinishViewModelFactory(
                membersInjector,
                navigatorProvider);
    }
}
