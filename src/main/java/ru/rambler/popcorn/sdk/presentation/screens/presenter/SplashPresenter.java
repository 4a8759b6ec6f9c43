/*
 * Chooses the city for the splash screen and decides when to leave it. onStart2 requests the user
 * state and then either selects the current-location city, reuses a saved city, or runs the
 * permission, GPS and location path. That path falls back to IP lookup, to the nearest listed
 * city, or to the default city. Most paths end in singleTransformer, which hides the loading
 * snackbar and posts DelayedNavigation 1300 ms later on the main thread. The pending navigation is
 * cancelled on stop and when the user opens the city picker, and network changes after the first
 * one reload everything.
 */
package ru.rambler.popcorn.sdk.presentation.screens.presenter;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;

import rx.Subscriber;

import java.util.List;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.kassa.error.ErrorReporter;
import ru.rambler.kassa.sdk.SdkGlobals;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.kassa.sdk.domain.vo.UserWallet;
import ru.rambler.kassa.sdk.errors.EmptyCityListVariantD;
import ru.rambler.kassa.sdk.storage.PreferencesStore;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.location.repository.LocationPermissions;

public class SplashPresenter extends BasePresenter<ScreenView> implements NetworkStateManager.NetworkStateListener {
	private final CityRepository cityStorage;
	private final ru.rambler.kassa.sdk.api.services.impl.CityRepository cityService;
	private final CityLocator cityRepository;
	private final LocationPermissions prefs;
	private final AccountService api;
	private final NetworkStateManager networkState;
	private final PreferencesStore cacheManager;
	/**
	 * A single instance, so removeCallbacks cancels exactly the navigation that was posted.
	 */
	private final Runnable delayedRunnable;
	private final Handler mainHandler;
	/**
	 * Cleared by the first network change or by a failed full city load; while it is true, a
	 * network change does not reload.
	 */
	private boolean firstLaunch = true;

	public SplashPresenter(LocationPermissions prefs, CityRepository cityStorage, ru.rambler.kassa.sdk.api.services.impl.CityRepository cityService, CityLocator cityRepository,
						   NetworkStateManager networkState, AccountService api, PreferencesStore cacheManager) {
		this.prefs = prefs;
		this.cityStorage = cityStorage;
		this.cityService = cityService;
		this.cityRepository = cityRepository;
		this.networkState = networkState;
		this.api = api;
		this.cacheManager = cacheManager;
		delayedRunnable = new DelayedNavigation();
		// Bound to the main looper, so navigation runs on the UI thread whichever thread posts it.
		mainHandler = new Handler(Looper.getMainLooper());
	}

	@Override
	public void onStop() {
		super.onStop();
		networkState.removeListener(this);
		// Cancels any pending navigation so the view is not told to show content while stopped.
		observableTransformer();
	}

	public void observableTransformer() {
		mainHandler.removeCallbacks(delayedRunnable);
	}

	@Override
	public void onStart2() {
		super.onStart2();
		loadCities();
	}

	@Override
	public void onResume() {
		super.onResume();
		networkState.addListener(this);
	}

	public void singleTransformer() {
		getView2().hideLoading();
		// Removing first keeps at most one navigation pending, and each call restarts the wait:
		// calls at 0 ms and 1000 ms navigate once, at 2300 ms.
		mainHandler.removeCallbacks(delayedRunnable);
		mainHandler.postDelayed(delayedRunnable, 1300);
		refresh();
	}

	public void completableTransformer() {
		if (prefs.isLocationAvailable()) {
			checkGpsSettings();
		} else {
			resolveCity();
		}
	}

	private void loadCities() {
		// The user state request has an empty subscriber; its result is ignored, and the city
		// choice below does not wait for it.
		subscribeOnUi(api.loadState(), new Subscriber<UserWallet>() {
			@Override public void onCompleted() {

			}

			@Override public void onError(Throwable e) {

			}

			@Override public void onNext(UserWallet o) {

			}
		});
		if (prefs.hasCity()) {
			selectCurrentLocation();
		} else {
			loadSavedCity();
		}
	}

	private void selectCurrentLocation() {
		cityStorage.selectCity(SdkGlobals.AppNavigation.getCurrentLocationCity());
		singleTransformer();
	}

	private void loadSavedCity() {
		City savedCity = cityStorage.getSelectedCity();
		if (savedCity == null) {
			loadAllCities();
		} else {
			// The subscriber for this list ignores it and only prints errors; the saved city
			// decides the next step.
			loadNearbyCities();
			handleCity(savedCity);
		}
	}

	private void loadAllCities() {
		subscribeOnUi(cityService.getCitiesWithCurrent(), new Subscriber<List<City>>() {

			@Override
			public void onNext(List<City> cities) {
				onCitiesLoaded(cities);
			}

			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				getView2().showError(e);
				firstLaunch = false;
			}

			public void onCitiesLoaded(List<City> list) {
				// The loaded list is ignored, so this always continues through ensureCity.
				handleCity(null);
			}
		});
	}

	private void loadNearbyCities() {
		subscribeOnUi(cityService.getCities(), new Subscriber<List<City>>() {
			public void onNext(List<City> cities) {
				onCitiesLoaded(cities);
			}

			@Override
			public void onCompleted() {}

			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
			}

			public void onCitiesLoaded(List<City> cities) {}
		});
	}

	private void handleCity(City city) {
		// Type 1 is the type set on the nearest city in loadCitiesNear, so such a saved city goes
		// through the location path again, while any other saved city moves on to navigation.
		if (city == null || city.getType() == 1) {
			ensureCity();
		} else {
			singleTransformer();
		}
	}

	private void ensureCity() {
		boolean permissionRequired = !prefs.isLocationAvailable();
		if (permissionRequired) {
			// The permission step runs only once: checkPermissions chooses between requesting
			// permissions, then marking them via hideKeyboard, and showing the rationale dialog
			// via showLoading.
			if (!getView2().isPermissionsDialogShown()) {
			boolean deniedPermission = prefs.checkPermissions(getView2().getFragment().getActivity());
			if (deniedPermission) {
				prefs.requestPermissions(getView2().getFragment());
				getView2().hideKeyboard();
			} else {
				getView2().showLoading();
			}
			}
		} else {
			checkGpsSettings();
		}
	}

	private void checkGpsSettings() {
		// With a view whose isReady is false, as in SplashFragment, this always goes to
		// requestLocation.
		boolean gpsRequestRequired = getView2().isReady() && !prefs.isLocationEnabled();
		if (gpsRequestRequired) {
			getView2().retry();
		} else {
			requestLocation();
		}
	}

	public void requestLocation() {
		// The subscriber is attached before connect is called; the Boolean it receives picks
		// location-based or IP-based resolution.
		subscribeWithOnNext(cityRepository.waitForLocation(), PermissionResultAction.create(this));
		cityRepository.connect();
	}

	public void onLocationDialogAccepted() {
		prefs.openAppSettings();
	}

	private boolean hasDefaultCity(List<City> cities) {
		for (City city : cities) {
			if (city.getType() == 0) {
				return true;
			}
		}
		return false;
	}

	final void resolveCity() {
		// On IP lookup failure the default city is used instead; either way the city is saved and
		// shown in the snackbar, and dismissing that snackbar schedules navigation.
		subscribeOnUi(cityService.getCityByIp(), new Subscriber<City>() {

			@Override
			public void onNext(City city) {
				onCityResolved(city);
			}

			public void onCompleted() {

			}

			@Override
			public void onError(Throwable throwable) {
				City city = SdkGlobals.AppNavigation.getDefaultCity();
				saveAndShow(city);
			}

			public void onCityResolved(City city) {
				saveAndShow(city);
			}
		});
	}

	final void resolveCityByLocation() {
		subscribeOnUi(cityService.getCityByIp(), new Subscriber<City>() {

			@Override
			public void onNext(City city) {
				onCityLocated(city);
			}

			public void onCompleted() {

			}

			@Override
			public void onError(Throwable throwable) {
				loadCitiesNear(cityRepository.getLatLng());
			}

			public void onCityLocated(City city) {
				// The IP city is accepted when distanceTo returns under 70000, and navigation then
				// goes ahead without saving it: 50000 navigates, while 80000 searches the list for
				// the nearest city.
				if (cityRepository.distanceTo(city.getLatitude(), city.getLongitude()) < 70000) {
					singleTransformer();
				} else {
					loadCitiesNear(cityRepository.getLatLng());
				}
			}
		});
	}

	private void saveCity(City city) {
		cityStorage.selectCity(city);
		getView2().hideLoading();
	}

	private void saveAndShow(City city) {
		saveCity(city);
		getView2().setCity(city);
	}

	private void loadCitiesNear(LatLng latLng) {
		subscribeOnUi(cityService.getCitiesWithCurrent(), new Subscriber<List<City>>() {

			@Override
			public void onNext(List<City> cities) {
				onCitiesLoaded(cities);
			}

			@Override public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				City city = SdkGlobals.AppNavigation.getDefaultCity();
				SplashPresenter.this.saveCity(city);
				SplashPresenter.this.getView2().setCityAnimated(city, true);
			}

			public void onCitiesLoaded(List<City> cities) {
				// Starts from the first city, and when a position is known each later city
				// replaces it if strictly closer and not at distance 0. For example, distances
				// 500, 300, 0, 400 select the second city.
				if (cities != null && !cities.isEmpty()) {
					City defaultCity = cities.get(0);
					if (latLng != null) {
						long minDistance = cityRepository.distanceTo(defaultCity.getLatitude(), defaultCity.getLongitude());
						for (int i = 1; i < cities.size(); i++) {
							City city = cities.get(i);
							long diff = cityRepository.distanceTo(city.getLatitude(), city.getLongitude());
							if (diff < minDistance && diff != 0) {
								minDistance = diff;
								defaultCity = city;
							}
						}
					}
					// handleCity sends a saved city of type 1 through ensureCity on a later start.
					defaultCity.setType(1);
					saveCity(defaultCity);
					// When the list holds a type 0 city, the chosen city is shown in the snackbar;
					// otherwise the splash closes directly.
					if (hasDefaultCity(cities)) {
						getView2().setCityAnimated(defaultCity, false);
					} else {
						getView2().showContent();
					}
				} else {
					// A null or empty list falls back to the default city.
					City city = SdkGlobals.AppNavigation.getDefaultCity();
					SplashPresenter.this.saveCity(city);
					SplashPresenter.this.getView2().setCityAnimated(city, true);
				}
			}
		});
	}

	/**
	 * Runs just before navigation: if nothing is selected, the stored city list is reported and
	 * the default city is selected.
	 */
	private void ensureSelectedCity() {
		if (cityStorage.getSelectedCity() == null) {
			ErrorReporter.report(new EmptyCityListVariantD(cityStorage.getAllCities()));
			cityStorage.selectCity(SdkGlobals.AppNavigation.getDefaultCity());
		}
	}

	@Override
	public void onNetworkStateChanged() {
		// The first change after construction only clears the flag, unless a failed city load has
		// already cleared it.
		if (!firstLaunch) {
			loadCities();
			getView2().hideLoading();
		}
		firstLaunch = false;
	}

	public void refresh() {
		cacheManager.hideSplash();
	}

	private class DelayedNavigation implements Runnable {
		@Override
		public void run() {
			SplashPresenter.this.ensureSelectedCity();
			getView2().showContent();
		}
	}
}
