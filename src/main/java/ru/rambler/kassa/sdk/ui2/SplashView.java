package ru.rambler.kassa.sdk.ui2;

import android.support.v4.app.Fragment;

import ru.rambler.kassa.sdk.domain.vo.City;

/** The city splash: asks for location, confirms the city and opens the main screen. */
public interface SplashView extends LoadableView {
    /**
     * The permissions dialog is meant to be shown once: check this flag, then call
     * markPermissionsDialogShown.
     */
    boolean isPermissionsDialogShown();

    void markPermissionsDialogShown();

    boolean isGeoRequestAllowed();

    void showCityDialog(City city);

    Fragment getFragment();

    void onCityResolved(City city);

    void showGeoRequestDialog();

    void openMainScreen();

    void startCitiesActivity();

    void dismissError();

    void requestLocationSettings();
}
