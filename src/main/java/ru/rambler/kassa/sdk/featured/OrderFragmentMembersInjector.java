/*
 * Fills the inherited locationSpinnerHelper field of an OrderFragment2 from a GeoManager provider,
 * and its presenter field from a schedule list presenter provider. A null fragment is rejected
 * before either provider is used.
 */
package ru.rambler.kassa.sdk.featured;

import ru.rambler.kassa.sdk.geo.manager.GeoManager;
import ru.rambler.kassa.sdk.providers.ScheduleListPresenter;

public final class OrderFragmentMembersInjector implements dagger.MembersInjector<OrderFragment2> {
    private final javax.inject.Provider<GeoManager> geoProvider;
    private final javax.inject.Provider<ScheduleListPresenter> presenterProvider;

    public OrderFragmentMembersInjector(javax.inject.Provider<GeoManager> geoProvider,
                                        javax.inject.Provider<ScheduleListPresenter> presenterProvider) {
        // These checks run only when assertions are enabled at runtime.
        assert geoProvider != null;
        this.geoProvider = geoProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<OrderFragment2> create(javax.inject.Provider<GeoManager> geoProvider,
                                                          javax.inject.Provider<ScheduleListPresenter> presenterProvider) {
        return new OrderFragmentMembersInjector(geoProvider, presenterProvider);
    }

    @Override
    public void injectMembers(OrderFragment2 instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The geo manager goes into locationSpinnerHelper, a field that OrderFragment2 does not
        // declare itself.
        instance.locationSpinnerHelper = geoProvider.get();
        instance.presenter = presenterProvider.get();
    }
}
