/*
 * Creates RestorePasswordViewModel instances. get() fetches a RestorePasswordRepository from its
 * provider, builds the view model around it, then runs member injection on that object before
 * returning it. The static create helper returns the same kind of factory, typed as Factory.
 */
package ru.rambler.kinoteatr_auth.presentation.viewmodels;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import ru.rambler.kinoteatr_auth.remote.RestorePasswordRepository;

public final class RestorePasswordViewModelFactory implements Factory<RestorePasswordViewModel> {

    /**
     * Used only inside get(), after the view model's constructor has finished.
     */
    private final MembersInjector<RestorePasswordViewModel> membersInjector;
    private final javax.inject.Provider<RestorePasswordRepository> restorePasswordUseCaseProvider;

    public RestorePasswordViewModelFactory(MembersInjector<RestorePasswordViewModel> membersInjector,
                                           javax.inject.Provider<RestorePasswordRepository> restorePasswordUseCaseProvider) {
        // Guards against null only when the JVM runs with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert restorePasswordUseCaseProvider != null;
        this.restorePasswordUseCaseProvider = restorePasswordUseCaseProvider;
    }

    @Override
    public RestorePasswordViewModel get() {
        // injectMembers returns the instance it was given, so the caller receives the freshly
        // built and fully injected view model; a new one is made on each call.
        return MembersInjectors.injectMembers(
                membersInjector
                , new RestorePasswordViewModel(restorePasswordUseCaseProvider.get())
        );
    }

    public static Factory<RestorePasswordViewModel> create(MembersInjector<RestorePasswordViewModel> membersInjector,
                                                           javax.inject.Provider<RestorePasswordRepository> restorePasswordUseCaseProvider) {
        return new RestorePasswordViewModelFactory(
                membersInjector,
                restorePasswordUseCaseProvider);
    }
}
