/*
 * Fills EditProfileFragment's non-private presenter and userRepository fields from providers. Each
 * injectMembers call asks both providers again, so what the fragment gets depends on their
 * scoping.
 */
package ru.rambler.kassa.sdk.auth.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.kassa.sdk.auth.presenter.StoredCardsPresenter;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public final class EditProfileFragmentMembersInjector
        implements MembersInjector<EditProfileFragment> {
    private final Provider<StoredCardsPresenter> presenterProvider;
    private final Provider<SessionManager> userRepositoryProvider;

    public EditProfileFragmentMembersInjector(Provider<StoredCardsPresenter> presenterProvider, Provider<SessionManager> userRepositoryProvider) {
        // The asserts run only with assertions enabled; otherwise a null provider is stored and
        // throws on the first injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static MembersInjector<EditProfileFragment> create(
            Provider<StoredCardsPresenter> presenterProvider, Provider<SessionManager> userRepositoryProvider) {
        return new EditProfileFragmentMembersInjector(presenterProvider, userRepositoryProvider);
    }

    @Override
    public void injectMembers(EditProfileFragment instance) {
        injectFields(instance);
    }

    public void injectFields(EditProfileFragment instance) {
        // A null fragment is rejected before either provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.userRepository = userRepositoryProvider.get();
    }
}
