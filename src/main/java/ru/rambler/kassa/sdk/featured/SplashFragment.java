/*
 * Splash screen that works with CityPresenter to settle the user's city and then open the main
 * screen. The presenter is attached between onStart and onStop and drives the fragment through
 * SplashView calls. Those calls ask for location settings, show a dialog confirming a resolved
 * city, or report errors as a snackbar. Choosing from the city list opens CitiesActivity, and any
 * return from it leads to openMainScreen. Three flags record which dialogs were shown and whether
 * a settings resolution is pending, and they survive recreation through the saved state bundle.
 */
package ru.rambler.kassa.sdk.featured;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;

import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.SdkGlobals;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.kassa.sdk.geo.dialog.ProgressDialogs;
import ru.rambler.kassa.sdk.geo.citypicker.CitiesActivity;
import ru.rambler.kassa.sdk.geo.location.CityLocator;
import ru.rambler.kassa.sdk.geo.location.LocationPermissions;
import ru.rambler.kassa.sdk.providers.CityPresenter;
import ru.rambler.kassa.sdk.ui2.SplashView;

public class SplashFragment extends Fragment implements SplashView {

    /**
     * Request code for CitiesActivity, the only code onActivityResult acts on.
     */
    private static final int CITIES_REQUEST_CODE = 3254;

    /**
     * Injected in the constructor by SplashFragmentInjector and used to start the location
     * settings check.
     */
    CityLocator locationSettings;
    LocationPermissions geoService;
    CityPresenter presenter;

    private View rootView;

    private Snackbar snackbar;
    private AlertDialog cityDialog;

    /**
     * Set after the settings resolution was attempted. onResume clears it and asks the presenter
     * for the nearest city.
     */
    private boolean gpsRequestResulted;

    /**
     * Reported through isPermissionsDialogShown and set only by markPermissionsDialogShown or
     * restoreState.
     */
    private boolean permissionsDialogShown;
    /**
     * Makes requestLocationSettings run its check at most once, including across recreation,
     * because the flag is saved in the bundle.
     */
    private boolean gpsRequestDialogShown;

    public SplashFragment() {
        // Injection runs in the constructor, so all three fields are set before any lifecycle
        // callback.
        SdkComponentHolder.getComponent().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
        Analytics.trackScreen(getResources().getString(R.string.ga_splash_screen));
        Analytics.trackEvent("Открыт стартовый экран (сплэш)");
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
    }

    @Override
    public boolean isPermissionsDialogShown() {
        return permissionsDialogShown;
    }

    @Override
    public void markPermissionsDialogShown() {
        permissionsDialogShown = true;
    }

    @Override
    public boolean isGeoRequestAllowed() {
        // Returns false in every case.
        return false;
    }

    @Override
    public void showCityDialog(City city) {
        // Dialogs need an attached fragment, so calls arriving after detach are dropped.
        if (!isAdded()) return;
        // A second city result while the dialog is visible is ignored, but a dismissed dialog is
        // replaced with a new one.
        if (cityDialog == null || !cityDialog.isShowing()) {
            showCityConfirmDialog(city);
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onCityResolved(City city) {
        showCityDialog(city);
    }

    @Override
    public void showGeoRequestDialog() {
        View dialogView = createGeoDialogView(getString(R.string.geo_custom_geo_request));
        // The dialog cannot be cancelled by back or an outside touch, so one of its two buttons is
        // the only way out.
        new AlertDialog.Builder(getContext(), R.style.BrendDialogTheme)
                .setNegativeButton(R.string.geo_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        continueWithoutGeo();
                    }
                })
                .setPositiveButton(R.string.geo_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This button only stops location updates through the presenter.
                        presenter.stopLocationUpdates();
                    }
                })
                .setView(dialogView)
                .setCancelable(false)
                .create()
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Whatever the permission result is, an attached fragment continues through
        // continueWithoutGeo.
        if (isAdded()) {
            continueWithoutGeo();
        }
    }

    public void continueWithoutGeo() {
        // Shared exit for the geo dialog's later button and the permission result; the presenter
        // decides the next step.
        presenter.onLocationChanged();
    }

    @Override
    public boolean hasItems() {
        // Returns false in every case.
        return false;
    }

    @Override
    public void showError(Throwable e) {
        if (!isAdded()) return;

        // Each error creates a new snackbar in the field, so dismissError can only dismiss the
        // latest one.
        snackbar = ProgressDialogs.createSnackbar(rootView);
        snackbar.show();
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not resolved against the
        // container.
        return inflater.inflate(R.layout.layout_splash, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the three flags before onStart attaches the presenter, which may read them.
        restoreState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CITIES_REQUEST_CODE:
                // Any result from CitiesActivity, including cancel, leads to the main screen.
                openMainScreen();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the call, so a later resume does not repeat the nearest-city
        // request.
        if (gpsRequestResulted) {
            gpsRequestResulted = false;
            presenter.requestNearestCity();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves all three flags under the keys that restoreState reads.
        outState.putBoolean(BUNDLE_GPS_REQUEST_RESULTED, gpsRequestResulted);
        outState.putBoolean(BUNDLE_PERMISSIONS_REQUEST_DIALOG, permissionsDialogShown);
        outState.putBoolean(BUNDLE_GPS_REQUEST_DIALOG, gpsRequestDialogShown);
    }

    @Override
    public void openMainScreen() {
        if (isAdded()) {
            // The host activity is finished after the main intent starts, so back does not return
            // to the splash.
            startActivity(SdkGlobals.navigation.mainIntent());
            getActivity().finish();
        }
    }

    public void startCitiesActivity() {
        if (isAdded()) {
            startActivityForResult(CitiesActivity.newIntent(getContext()), CITIES_REQUEST_CODE);
        }
    }

    @Override
    public void dismissError() {
        if (isAdded()) {
            // A null snackbar means no error has been shown yet.
            if (snackbar != null && snackbar.isShownOrQueued()) {
                snackbar.dismiss();
            }
        }
    }

    @Override
    public void requestLocationSettings() {
        // After the first call, later calls do nothing because the flag stays true.
        if (!gpsRequestDialogShown) {
            gpsRequestDialogShown = true;
            locationSettings.requestLocationSettings(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult result) {
                    final Status status = result.getStatus();
                    // For status code 6, the resolution dialog is started and gpsRequestResulted
                    // is set. Any other code asks for the nearest city immediately.
                    switch (status.getStatusCode()) {
                        case 6: {
                            /**
                             * Location settings are not satisfied. But could be fixed by showing the user a dialog.
                             */
                            try {
                                /**
                                 * Shows the resolution dialog; the result is picked up in onResume().
                                 */
                                status.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
                            } catch (IntentSender.SendIntentException e) {
                                // Even when the resolution cannot be started, the flag below is
                                // still set, so onResume will still request the nearest city.
                                e.printStackTrace();
                            }
                            gpsRequestResulted = true;
                            break;
                        }
                        default: {
                            presenter.requestNearestCity();
                            break;
                        }
                    }
                }
            });
        }
    }

    private void showCityConfirmDialog(City mNearestCity) {
        // The city name fills the placeholder in city_select_your_city through String.format.
        View dialogView = createGeoDialogView(String.format(getString(R.string.city_select_your_city), mNearestCity.getName()));
        cityDialog = new AlertDialog.Builder(getContext(), R.style.BrendDialogTheme)
                .setCancelable(false)
                .setView(dialogView)
                .setPositiveButton(R.string.title_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The yes button defers to presenter.createScheduleTransformer.
                        presenter.createScheduleTransformer();
                    }
                })
                .setNegativeButton(getString(R.string.city_select_city_list), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Picking from the list goes through CitiesActivity, whose result opens
                        // the main screen.
                        startCitiesActivity();
                    }
                })
                .create();
        cityDialog.show();
    }

    private void restoreState(Bundle bundle) {
        // A fresh start passes null and leaves all three flags false. A missing key leaves its
        // flag unchanged.
        if (bundle != null) {
            if (bundle.containsKey(BUNDLE_PERMISSIONS_REQUEST_DIALOG)) {
                permissionsDialogShown = bundle.getBoolean(BUNDLE_PERMISSIONS_REQUEST_DIALOG);
            }

            if (bundle.containsKey(BUNDLE_GPS_REQUEST_RESULTED)) {
                gpsRequestResulted = bundle.getBoolean(BUNDLE_GPS_REQUEST_RESULTED);
            }

            if (bundle.containsKey(BUNDLE_GPS_REQUEST_DIALOG)) {
                gpsRequestDialogShown = bundle.getBoolean(BUNDLE_GPS_REQUEST_DIALOG);
            }
        }
    }

    private View createGeoDialogView(String message) {
        // Both the geo request dialog and the city confirmation dialog use this layout; only the
        // message differs.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.splash_geo_dialog, null);
        final TextView tvMessage = (TextView) dialogView.findViewById(R.id.tvMessage);
        tvMessage.setText(message);
        return dialogView;
    }

    /**
     * Keys for the three flags written in onSaveInstanceState and read in restoreState.
     */
    private final static String BUNDLE_PERMISSIONS_REQUEST_DIALOG = "BUNDLE_PERMISSIONS_REQUEST_DIALOG";
    private final static String BUNDLE_GPS_REQUEST_DIALOG = "BUNDLE_GPS_REQUEST_DIALOG";
    private final static String BUNDLE_GPS_REQUEST_RESULTED = "BUNDLE_GPS_REQUEST_RESULTED";
    /**
     * Passed to startResolutionForResult; onActivityResult here has no case for this code.
     */
    public static final int REQUEST_CHECK_SETTINGS = 866;
}
