/*
 * Produces AuthWebViewModel objects. get() takes a SocialAuthRepository from its provider,
 * constructs the view model with it, then applies member injection and returns the same instance.
 * create is a static shortcut to the constructor.
 */
package ru.rambler.kinoteatr_auth.presentation.viewmodels;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import ru.rambler.kinoteatr_auth.remote.SocialAuthRepository;

public final class AuthWebViewModelFactory implements Factory<AuthWebViewModel> {

    private final MembersInjector<AuthWebViewModel> membersInjector;
    private final javax.inject.Provider<SocialAuthRepository> authWebUseCaseProvider;

    public AuthWebViewModelFactory(MembersInjector<AuthWebViewModel> membersInjector,
                                   javax.inject.Provider<SocialAuthRepository> authWebUseCaseProvider) {
        // These null checks are active only when assertions are enabled at runtime.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert authWebUseCaseProvider != null;
        this.authWebUseCaseProvider = authWebUseCaseProvider;
    }

    @Override
    public AuthWebViewModel get() {
        // Construction must come first and member injection second, because injectMembers works on
        // an existing instance; every call creates a new view model.
        AuthWebViewModel viewModel = new AuthWebViewModel(authWebUseCaseProvider.get());
        return MembersInjectors.injectMembers(membersInjector, viewModel);
    }

    public static Factory<AuthWebViewModel> create(MembersInjector<AuthWebViewModel> membersInjector,
                                                   javax.inject.Provider<SocialAuthRepository> authWebUseCaseProvider) {
        return new AuthWebViewModelFactory(membersInjector, authWebUseCaseProvider);
    }
}
