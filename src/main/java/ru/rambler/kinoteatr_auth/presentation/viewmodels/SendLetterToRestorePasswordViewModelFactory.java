/*
 * Creates SendLetterToRestorePasswordViewModel instances. Each get() draws an AuthNavigator and a
 * RestorePasswordRepository from the stored providers, feeds them to the constructor, and then
 * lets the members injector finish the object before handing it back. The static create method is
 * a thin wrapper that forwards its three arguments to the constructor.
 */
package ru.rambler.kinoteatr_auth.presentation.viewmodels;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import ru.rambler.kinoteatr_auth.navigation.AuthNavigator;
import ru.rambler.kinoteatr_auth.remote.RestorePasswordRepository;

public final class SendLetterToRestorePasswordViewModelFactory implements Factory<SendLetterToRestorePasswordViewModel> {

    /**
     * Invoked only after construction, so fields or methods it injects cannot be relied on inside
     * the view model's constructor.
     */
    private final MembersInjector<SendLetterToRestorePasswordViewModel> membersInjector;
    private final javax.inject.Provider<AuthNavigator> navigatorProvider;
    private final javax.inject.Provider<RestorePasswordRepository> restorePasswordUseCaseProvider;

    public SendLetterToRestorePasswordViewModelFactory(MembersInjector<SendLetterToRestorePasswordViewModel> membersInjector,
                                                       javax.inject.Provider<AuthNavigator> navigatorProvider,
                                                       javax.inject.Provider<RestorePasswordRepository> restorePasswordUseCaseProvider) {
        // These assertions are skipped unless enabled at runtime, in which case a null argument is
        // stored as is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert restorePasswordUseCaseProvider != null;
        this.restorePasswordUseCaseProvider = restorePasswordUseCaseProvider;
    }

    @Override
    public SendLetterToRestorePasswordViewModel get() {
        // The navigator is obtained before the repository, matching the constructor's parameter
        // order. Each call builds and injects a separate view model, so callers that need one
        // shared instance must keep it themselves.
        return MembersInjectors.injectMembers(
                membersInjector
                , new SendLetterToRestorePasswordViewModel(
                        navigatorProvider.get()
                        , restorePasswordUseCaseProvider.get()
                ));
    }

    public static Factory<SendLetterToRestorePasswordViewModel> create(MembersInjector<SendLetterToRestorePasswordViewModel> membersInjector,
                                                                       javax.inject.Provider<AuthNavigator> navigatorProvider,
                                                                       javax.inject.Provider<RestorePasswordRepository> restorePasswordUseCaseProvider) {
        return new SendLetterToRestorePasswordViewModelFactory(
                membersInjector,
                navigatorProvider,
                restorePasswordUseCaseProvider);
    }
}
