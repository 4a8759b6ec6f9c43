/*
 * Dagger members injector for SplashFragment that sets three package-private fields, geoService,
 * locationSettings and presenter, each from its own Provider. The constructor and create take the
 * providers in the order LocationPermissions, CityLocator, CityPresenter, so callers must pass
 * them that way. injectMembers throws NullPointerException for a null fragment, then reads each
 * provider once per call.
 */
package ru.rambler.kassa.sdk.featured;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.kassa.sdk.geo.location.CityLocator;
import ru.rambler.kassa.sdk.geo.location.LocationPermissions;
import ru.rambler.kassa.sdk.providers.CityPresenter;

public final class SplashFragmentInjector implements MembersInjector<SplashFragment> {
    private final Provider<LocationPermissions> geoServiceProvider;

    private final Provider<CityLocator> locationSettingsProvider;

    private final Provider<CityPresenter> presenterProvider;

    public SplashFragmentInjector(Provider<LocationPermissions> geoServiceProvider, Provider<CityLocator> locationSettingsProvider, Provider<CityPresenter> presenterProvider) {  
        // All three null checks are asserts and run only when assertions are enabled.
        assert geoServiceProvider != null;
        this.geoServiceProvider = geoServiceProvider;
        assert locationSettingsProvider != null;
        this.locationSettingsProvider = locationSettingsProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SplashFragment instance) {  
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are package-private in SplashFragment, which is why this class sits in the
        // same package.
        instance.geoService = geoServiceProvider.get();
        instance.locationSettings = locationSettingsProvider.get();
        // SplashFragment calls this from its constructor, so presenter is set before onStart
        // attaches it.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<SplashFragment> create(Provider<LocationPermissions> geoServiceProvider, Provider<CityLocator> locationSettingsProvider, Provider<CityPresenter> presenterProvider) {  
        return new SplashFragmentInjector(geoServiceProvider, locationSettingsProvider, presenterProvider);
    }
}
