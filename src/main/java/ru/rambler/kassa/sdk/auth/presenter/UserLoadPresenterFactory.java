/*
 * Dagger-style factory for UserLoadPresenter. Each get or createPresenter call pulls the session
 * manager, account service, city repository and network state manager from their providers. It
 * then builds a new presenter and passes it through the members injector. Unlike the sibling
 * factories, this one takes the account service provider second, matching the presenter's
 * constructor.
 */
package ru.rambler.kassa.sdk.auth.presenter;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public final class UserLoadPresenterFactory implements dagger.internal.Factory {

    /**
     * Injects the presenter's members after the constructor has run.
     */
    private final dagger.MembersInjector<UserLoadPresenter> membersInjector;

    private final javax.inject.Provider<SessionManager> baseProvider;

    private final javax.inject.Provider<AccountService> serviceProvider;

    private final javax.inject.Provider<CityRepository> geoProvider;

    private final javax.inject.Provider<NetworkStateManager> networkStateProvider;

    public UserLoadPresenterFactory(dagger.MembersInjector<UserLoadPresenter> membersInjector,
                                    javax.inject.Provider<SessionManager> baseProvider,
                                    javax.inject.Provider<AccountService> serviceProvider,
                                    javax.inject.Provider<CityRepository> geoProvider,
                                    javax.inject.Provider<NetworkStateManager> networkStateProvider) {
        // Null checks are active only with assertions enabled; otherwise a null provider is
        // accepted here and fails with a NullPointerException inside createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert baseProvider != null;
        this.baseProvider = baseProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert geoProvider != null;
        this.geoProvider = geoProvider;
        assert networkStateProvider != null;
        this.networkStateProvider = networkStateProvider;
    }

    @Override
    public Object get() {
        // Lets the raw Factory interface return the same injected presenter that createPresenter
        // builds.
        return createPresenter();
    }

    public UserLoadPresenter createPresenter() {
        // UserLoadPresenter takes the account service second, before the city repository, so the
        // order differs from the other presenters in this package.
        UserLoadPresenter presenter = new UserLoadPresenter(baseProvider.get(), serviceProvider.get(), geoProvider.get(), networkStateProvider.get());
        // Member injection is applied and the same presenter instance is returned to the caller.
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, presenter);
    }

    public static dagger.internal.Factory<UserLoadPresenter> create(dagger.MembersInjector<UserLoadPresenter> membersInjector, javax.inject.Provider<SessionManager> baseProvider,
                                                    javax.inject.Provider<AccountService> serviceProvider, javax.inject.Provider<CityRepository> geoProvider,
                                                    javax.inject.Provider<NetworkStateManager> networkStateProvider) {
        // Arguments pass straight through in the constructor's order, with the service provider
        // ahead of the city repository provider.
        return new UserLoadPresenterFactory(membersInjector, baseProvider, serviceProvider, geoProvider, networkStateProvider);
    }

}
