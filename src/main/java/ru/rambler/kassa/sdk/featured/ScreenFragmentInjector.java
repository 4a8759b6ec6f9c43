/*
 * Dagger members injector for ScreenFragment that sets two fields: locationSpinnerHelper from a
 * GeoManager provider and screenPresenter from an UpcomingTicketsPresenter provider. The
 * constructor and create take the providers in that order, so callers must keep the order.
 * injectMembers throws NullPointerException for a null fragment and reads each provider once per
 * call.
 */
package ru.rambler.kassa.sdk.featured;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.kassa.sdk.geo.manager.GeoManager;
import ru.rambler.kassa.sdk.providers.UpcomingTicketsPresenter;

public final class ScreenFragmentInjector implements MembersInjector<ScreenFragment> {
    /**
     * Source of the value assigned to the inherited locationSpinnerHelper field.
     */
    private final Provider<GeoManager> locationSourceProvider;

    private final Provider<UpcomingTicketsPresenter> screenPresenterProvider;

    public ScreenFragmentInjector(Provider<GeoManager> locationSourceProvider, Provider<UpcomingTicketsPresenter> screenPresenterProvider) {  
        // Both null checks are asserts and run only when assertions are enabled.
        assert locationSourceProvider != null;
        this.locationSourceProvider = locationSourceProvider;
        assert screenPresenterProvider != null;
        this.screenPresenterProvider = screenPresenterProvider;
    }

    @Override
    public void injectMembers(ScreenFragment instance) {  
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // locationSpinnerHelper is not declared in ScreenFragment itself; PlaceListFragment, a
        // superclass in this package, holds it.
        instance.locationSpinnerHelper = locationSourceProvider.get();
        // The presenter is assigned after the location helper and must be set before onStart calls
        // attachView.
        instance.screenPresenter = screenPresenterProvider.get();
    }

    public static MembersInjector<ScreenFragment> create(Provider<GeoManager> locationSourceProvider, Provider<UpcomingTicketsPresenter> screenPresenterProvider) {  
        return new ScreenFragmentInjector(locationSourceProvider, screenPresenterProvider);
    }
}
