/*
 * Fills ProfileFragment2's non-private presenter and userRepository fields from two providers,
 * asking each provider anew on every injectMembers call.
 */
package ru.rambler.kassa.sdk.auth.profile;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.kassa.sdk.auth.presenter.ChainedLoadPresenter;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public final class ProfileFragmentMembersInjector
        implements MembersInjector<ProfileFragment2> {
    private final Provider<ChainedLoadPresenter> presenterProvider;
    private final Provider<SessionManager> userRepositoryProvider;

    public ProfileFragmentMembersInjector(Provider<ChainedLoadPresenter> presenterProvider, Provider<SessionManager> userRepositoryProvider) {
        // Asserts check the providers only with assertions enabled; a null provider otherwise
        // surfaces as a NullPointerException on the first injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    /**
     * Static factory that simply wraps the constructor.
     */
    public static MembersInjector<ProfileFragment2> create(
            Provider<ChainedLoadPresenter> presenterProvider, Provider<SessionManager> userRepositoryProvider) {
        return new ProfileFragmentMembersInjector(presenterProvider, userRepositoryProvider);
    }

    @Override
    public void injectMembers(ProfileFragment2 instance) {
        injectFields(instance);
    }

    public void injectFields(ProfileFragment2 instance) {
        // Null fragments are rejected before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Presenter first, then session manager; a provider throwing here leaves the later field
        // unset.
        instance.presenter = presenterProvider.get();
        instance.userRepository = userRepositoryProvider.get();
    }
}
