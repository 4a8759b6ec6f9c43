/*
 * Decides which city the app starts with, then leads to the main screen. Loading first honours a
 * saved-city flag, then a stored selection. When neither settles the choice, the user is asked for
 * location permission or sent to the city list. With permission, the device location is compared
 * with the city found by IP lookup. Resolution ends in createScheduleTransformer, in
 * onCityResolved on the view, or in a dialog or city list for the user. createScheduleTransformer
 * posts a delayed main-thread task that makes sure a city is stored and opens the main screen.
 * That pending task is shared state and is cancelled on detach.
 */
package ru.rambler.kassa.sdk.providers;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.error.ErrorReporter;
import ru.rambler.kassa.sdk.SdkGlobals;
import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.kassa.sdk.errors.EmptyCityListVariantB;
import ru.rambler.kassa.sdk.geo.location.CityLocator;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.geo.location.LocationPermissions;
import ru.rambler.kassa.sdk.ui2.SplashView;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public class CityPresenter extends SubscribingPresenter<SplashView> {

    private final LocationPermissions locationSettings;

    private final CityRepository citySelection;

    private final CityLocator distanceCalculator;

    private final ru.rambler.kassa.sdk.api.services.impl.CityRepository cityService;

    /**
     * Bound to the main looper, so refreshTask runs on the UI thread whatever thread schedules it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Runs when the 1000 ms delay ends. It first makes sure a city is selected, falling back to
     * the default city, and only then opens the main screen.
     */
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            ensureCityStored();
            view.openMainScreen();
        }
    };

    public CityPresenter(SessionManager dataManager, CityRepository geoAccess, NetworkStateManager networkManager,
                         CityRepository citySelection, ru.rambler.kassa.sdk.api.services.impl.CityRepository cityService,
                         LocationPermissions locationSettings, CityLocator distanceCalculator) {
        super(dataManager, geoAccess, networkManager);

        this.citySelection = citySelection;
        this.cityService = cityService;
        this.locationSettings = locationSettings;
        this.distanceCalculator = distanceCalculator;
    }

    /**
     * Also cancels a pending refreshTask, so the delayed navigation does not fire after the view
     * is gone.
     */
    @Override
    public void detachView() {
        super.detachView();

        checkCityChanged();
    }

    public void checkCityChanged() {
        handler.removeCallbacks(refreshTask);
    }

    @Override
    public void onNetworkStateChanged() {
        super.onNetworkStateChanged();

        view.dismissError();
    }

    @Override
    public void onViewAttached() {
        refreshIfAttached(false);
    }

    /**
     * The checkLoaded flag is ignored; every load restarts city resolution.
     */
    @Override
    public void load(boolean checkLoaded) {
        checkCitySelected();
    }

    /**
     * Acts only with a view attached. Removing the task before posting keeps at most one
     * refreshTask queued, and every call restarts the delay: calls at 0 ms and 600 ms lead to a
     * single run at about 1600 ms.
     */
    public void createScheduleTransformer() {
        if (view != null) {
            view.dismissError();

            handler.removeCallbacks(refreshTask);
            handler.postDelayed(refreshTask, 1000);
        }
    }

    /**
     * With location permission, the device location path is tried. Without it, the city is taken
     * from the IP lookup.
     */
    public void onLocationChanged() {
        if (locationSettings.hasPermission()) {
            checkLocationPermission();
        } else {
            requestCityFromService();
        }
    }

    /**
     * A saved-city flag in the location settings wins: the current navigation city is selected and
     * the main screen is scheduled. Otherwise the stored selection decides.
     */
    private void checkCitySelected() {
        if (locationSettings.hasSavedCity()) {
            saveCurrentCityAndRefresh();
        } else {
            loadCityFromStorage();
        }
    }

    private void saveCurrentCityAndRefresh() {
        City city = SdkGlobals.AppNavigation.getCurrentCity();

        citySelection.selectCity(city);
        createScheduleTransformer();
    }

    /**
     * With no stored city, the list with the current city is fetched, and the choice then moves on
     * to permission or location handling. With a stored city, the city list is requested in the
     * background while the stored city is applied at once.
     */
    private void loadCityFromStorage() {
        City savedCity = citySelection.loadSelectedCity();

        if (savedCity == null) {
            fetchCitiesFallback();
        } else {
            fetchCities();

            applyCity(savedCity);
        }
    }

    /**
     * Results are not used here and errors are only printed, so this request never changes the
     * screen flow.
     */
    private void fetchCities() {
        subscribe(cityService.getCities(), new rx.Subscriber<List<City>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(List<City> cities) {
            }
        });
    }

    /**
     * Unlike fetchCities, a failure is shown to the user. A successful response continues with
     * applyCity(null), which always leads to resolveCityChoice.
     */
    private void fetchCitiesFallback() {
        subscribe(cityService.getCitiesWithCurrent(), new rx.Subscriber<List<City>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e);
            }

            @Override
            public void onNext(List<City> cities) {
                applyCity(null);
            }
        });
    }

    /**
     * Asks for the location directly unless geo requests are allowed and location is switched off.
     * In that single case, the dialog asking to enable location is shown instead.
     */
    private void checkLocationPermission() {
        if (!(view.isGeoRequestAllowed() && !locationSettings.isLocationEnabled())) {
            requestNearestCity();
        } else {
            view.showGeoRequestDialog();
        }
    }

    /**
     * The listener is registered before refreshLocation is called. A true value checks the IP city
     * against the device position; false falls back to the IP city alone.
     */
    public void requestNearestCity() {
        // получили город по локейшну?
        addSubscription(distanceCalculator.onLocationError().subscribe(new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean located) {
                if (located) {
                    checkNearestCityDistance();
                } else {
                    requestCityFromService();
                }
            }
        }));

        // запрашиваем локейшн
        distanceCalculator.refreshLocation();
    }

    public void stopLocationUpdates() {
        locationSettings.openAppSettings();
    }

    /**
     * A stored city of any type other than 1 is accepted and the main screen is scheduled. Null or
     * type 1 sends the choice to resolveCityChoice.
     */
    private void applyCity(City savedCity) {
        if (savedCity != null && savedCity.getType() != 1) {
            createScheduleTransformer();
        } else {
            resolveCityChoice();
        }
    }

    /**
     * Without permission, and only if the dialog has not been shown yet, the rationale check picks
     * one of two paths. One asks for permission and marks the dialog as shown, so it is asked
     * once. The other opens the city list. With permission, the location path is taken.
     */
    private void resolveCityChoice() {
        boolean noPermission = !locationSettings.hasPermission();
        if (noPermission) {
            if (!view.isPermissionsDialogShown()) {
                boolean shouldRequest = locationSettings.shouldShowRationale(view.getFragment().getActivity());

                if (shouldRequest) {
                    locationSettings.requestPermissions(view.getFragment());

                    view.markPermissionsDialogShown();
                } else {
                    view.startCitiesActivity();
                }
            }
        } else {
            checkLocationPermission();
        }
    }

    /**
     * Compares the device position with the IP city's coordinates. At 69,999 m the main screen is
     * scheduled. At 70,000 m or more, or when the lookup fails, the default city is selected. On
     * the near path the IP city itself is not saved.
     */
    private void checkNearestCityDistance() {
        subscribe(cityService.getCityByIp(), new rx.Subscriber<City>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                useDefaultCity();
            }

            @Override
            public void onNext(City city) {
                boolean showPlaceholders = distanceCalculator.distanceMeters(city.getLatitude(), city.getLongitude()) >= 70000L;

                if (showPlaceholders) {
                    useDefaultCity();
                } else {
                    createScheduleTransformer();
                }
            }
        });
    }

    /**
     * Selects the default city, clears any error and tells the view, without scheduling
     * refreshTask.
     */
    private void useDefaultCity() {
        City city = SdkGlobals.AppNavigation.getDefaultCity();

        saveCity(city);

        view.onCityResolved(city);
    }

    /**
     * Whatever the lookup yields, a city is saved and reported: the IP city on success, the
     * default city on failure.
     */
    private void requestCityFromService() {
        subscribe(cityService.getCityByIp(), new rx.Subscriber<City>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                City defaultCity = SdkGlobals.AppNavigation.getDefaultCity();

                saveCityAndNotify(defaultCity);
            }

            @Override
            public void onNext(City city) {
                saveCityAndNotify(city);
            }
        });
    }

    private void saveCity(City city) {
        citySelection.selectCity(city);
        view.dismissError();
    }

    private void saveCityAndNotify(City city) {
        saveCity(city);
        view.onCityResolved(city);
    }

    private void ensureCityStored() {
        City savedCity = citySelection.loadSelectedCity();

        if(savedCity == null) {
            // no city stored: report it and fall back to the default city
            ErrorReporter.report(new EmptyCityListVariantB(citySelection.getAllCities()));

            City defaultCity = SdkGlobals.AppNavigation.getDefaultCity();
            citySelection.selectCity(defaultCity);
        }
    }

}
