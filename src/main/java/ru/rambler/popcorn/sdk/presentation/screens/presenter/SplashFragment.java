/*
 * Splash screen view that carries out the presenter's city and location flow. It shows the
 * permission dialog, the no-connection snackbar and the "city selected" snackbar, and it launches
 * the city picker and the location settings resolution. The presenter drives it through ScreenView
 * callbacks, and the dialog, snackbar and settings listeners route user actions back in. Three
 * flags record that the permission step was marked, that a settings request was made and that a
 * resolution was started. They survive recreation through the saved bundle, and onResume uses the
 * last one to retry location after the user returns from settings.
 */
package ru.rambler.popcorn.sdk.presentation.screens.presenter;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;

import ru.rambler.buyticket.utils.noop.Logger;
import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.kassa.base.MvpFragment;
import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.location.city.SnackbarHelper;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.location.repository.LocationPermissions;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.screens.citypicker.CityPickerActivity;
import ru.rambler.popcorn.sdk.presentation.screens.main.MainActivity;

public class SplashFragment extends MvpFragment implements ScreenView {
  /**
   * Set by the members injector in onCreate; null before that.
   */
  CityLocator locator;
  LocationPermissions prefs;
  /**
   * Request code for the city picker; its result closes the splash through showContent.
   */
  private static final int REQUEST_CITY = 3254;
  /**
   * onActivityResult does not match this code; the return from settings is picked up in onResume
   * through gpsRequestResulted instead.
   */
  private static final int REQUEST_LOCATION_SETTINGS = 866;
  /**
   * A single shared instance, so onSnackbarAction can remove exactly the callback that setCity
   * added.
   */
  SnackbarCallback snackbarCallback = new SnackbarCallback();
  private static final String BUNDLE_PERMISSIONS_REQUEST_DIALOG = "BUNDLE_PERMISSIONS_REQUEST_DIALOG";
  private static final String BUNDLE_GPS_REQUEST_DIALOG = "BUNDLE_GPS_REQUEST_DIALOG";
  private static final String BUNDLE_GPS_REQUEST_RESULTED = "BUNDLE_GPS_REQUEST_RESULTED";
  /**
   * Latest no-connection snackbar, kept so that hideLoading can dismiss it.
   */
  private Snackbar snackbar;
  /**
   * Set by hideKeyboard once permissions have been requested; the presenter reads it to avoid
   * requesting again.
   */
  private boolean permissionsRequestDialogShown;
  /**
   * Set once retry has asked for location settings.
   */
  private boolean gpsRequestDialogShown;
  /**
   * Set when a settings resolution was started, and consumed in onResume.
   */
  boolean gpsRequestResulted;

  @Override public BasePresenter createPresenter() {
    return createSplashPresenter();
  }

  public static SplashFragment newInstance() {
    return new SplashFragment();
  }

  public SplashPresenter createSplashPresenter() {
    // The component's getWebRouter supplies the SplashPresenter used by this screen.
    return ComponentHolder.getComponent().getWebRouter();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_splash, container, false);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before locator or prefs are used, for example by retry or getPrefs.
    ComponentHolder.getComponent().inject(this);
    restoreState(savedInstanceState);
    Analytics.trackScreen(getResources().getString(R.string.ga_splash_screen));
    Analytics.trackEvent("Открыт стартовый экран (сплэш)");
  }

  @Override
  public boolean isPermissionsDialogShown() {
    return permissionsRequestDialogShown;
  }

  @Override
  public void hideKeyboard() {
    // The presenter calls this right after requesting permissions, so the flag read by
    // isPermissionsDialogShown becomes true.
    permissionsRequestDialogShown = true;
  }

  @Override
  public boolean isReady() {
    // Always false, so the presenter's checkGpsSettings never calls retry for this view and goes
    // straight to requestLocation.
    return false;
  }

  @Override
  public Fragment getFragment() {
    return this;
  }

  @Override
  public void setCityAnimated(City city, boolean needAnimation) {
    setCity(city);
  }

  @Override
  public void showLoading() {
    // Non-cancellable rationale dialog. "Later" reruns the permission step, which falls back to IP
    // lookup while location is still unavailable, and "settings" opens the app settings.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.splash_geo_dialog, null);
    TextView tvMessage = (TextView) view.findViewById(R.id.tvMessage);
    tvMessage.setText(getString(R.string.geo_custom_geo_request));
    new android.support.v7.app.AlertDialog.Builder(getContext(), R.style.BrendDialogTheme)
        .setNegativeButton(R.string.geo_later, GeoDialogPositiveListener.create(this))
        .setPositiveButton(R.string.geo_settings, GeoDialogSettingsListener.create(this))
        .setView(view)
        .setCancelable(false)
        .create().show();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Reruns the same step once the permission dialog returns, but only while the fragment is
    // still attached.
    if (isAdded()) {
      requestGeoPermission();
    }
  }

  /**
   * Goes on to the GPS check when location is now available, and otherwise resolves the city by
   * IP.
   */
  public void requestGeoPermission() {
    ((SplashPresenter) getPresenter()).completableTransformer();
  }

  @Override
  public void showError(Throwable e) {
    // Replaces any earlier reference, so hideLoading dismisses only the latest snackbar.
    snackbar = SnackbarHelper.showNoConnectionSnackbar(getView());
    snackbar.show();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the city picker's result is handled, and any result code closes the splash, whether or
    // not a city was picked.
    switch (requestCode) {
      case REQUEST_CITY:
        showContent();
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Retries location once after coming back from a started settings resolution, clearing the
    // flag first so that later resumes do not repeat it.
    if (gpsRequestResulted) {
      gpsRequestResulted = false;
      ((SplashPresenter) getPresenter()).requestLocation();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean(BUNDLE_GPS_REQUEST_RESULTED, gpsRequestResulted);
    outState.putBoolean(BUNDLE_PERMISSIONS_REQUEST_DIALOG, permissionsRequestDialogShown);
    outState.putBoolean(BUNDLE_GPS_REQUEST_DIALOG, gpsRequestDialogShown);
  }

  @Override
  public void hideLoading() {
    if (isAdded() && snackbar != null && snackbar.isShownOrQueued()) {
      snackbar.dismiss();
    }
  }

  @Override
  public void retry() {
    // Asks for location settings at most once, even across recreation, because the flag is saved.
    if (!gpsRequestDialogShown) {
      gpsRequestDialogShown = true;
      locator.requestLocationSettings(LocationSettingsCallback.create(this));
    }
  }

  void handleLocationSettings(LocationSettingsResult locationSettingsResult) {
    Status status = locationSettingsResult.getStatus();
    switch (status.getStatusCode()) {
      case 6:
        // Resolution required: ask the user to change the location settings
        try {
          status.startResolutionForResult(getActivity(), REQUEST_LOCATION_SETTINGS);
        } catch (IntentSender.SendIntentException exception) {
          Logger.consume(this, exception.getMessage());
        }
        // The flag is set even when starting the resolution threw, so onResume still retries
        // location.
        gpsRequestResulted = true;
        break;
      // Any other status code goes straight to requesting location.
      default:
        ((SplashPresenter) getPresenter()).requestLocation();
    }
  }

  public LocationPermissions getPrefs() {
    return prefs;
  }

  private void restoreState(Bundle savedInstanceState) {
    // Each flag is read only when its key is present, so a missing key keeps the default of false.
    if (savedInstanceState != null) {
      if (savedInstanceState.containsKey(BUNDLE_PERMISSIONS_REQUEST_DIALOG)) {
        permissionsRequestDialogShown =
            savedInstanceState.getBoolean(BUNDLE_PERMISSIONS_REQUEST_DIALOG);
      }

      if (savedInstanceState.containsKey(BUNDLE_GPS_REQUEST_RESULTED)) {
        gpsRequestResulted = savedInstanceState.getBoolean(BUNDLE_GPS_REQUEST_RESULTED);
      }

      if (savedInstanceState.containsKey(BUNDLE_GPS_REQUEST_DIALOG)) {
        gpsRequestDialogShown = savedInstanceState.getBoolean(BUNDLE_GPS_REQUEST_DIALOG);
      }
    }
  }

  @Override
  public void showContent() {
    // The presenter call runs the store's hideSplash; the cast requires the host activity to be a
    // MainActivity.
    if (isAdded()) {
      ((SplashPresenter) getPresenter()).refresh();
      ((MainActivity) getActivity()).hideSplash();
    }
  }

  public void openCityPicker() {
    if (isAdded()) {
      // The result comes back with REQUEST_CITY and closes the splash.
      startActivityForResult(CityPickerActivity.newIntent(getContext()), REQUEST_CITY);
    }
  }

  @Override
  public void setCity(City city) {
    if (isAdded()) {
      Snackbar snackbar = SnackbarHelper.showSnackbar(getView(),
          getString(R.string.snackbar_city_selected, city.getName()), -1);
      // If the snackbar is dismissed without its change action, this callback makes the presenter
      // schedule the delayed navigation.
      snackbar.addCallback(snackbarCallback);
      snackbar.setAction(R.string.snackbar_change, SnackbarActionListener.create(this, snackbar));
      snackbar.show();
    }
  }

  /**
   * Cancels the pending navigation and removes the dismiss callback before the picker opens. The
   * dismissal that follows the action therefore does not schedule navigation again while the user
   * is picking.
   */
  void onSnackbarAction(Snackbar snackbar, View view) {
    ((SplashPresenter) getPresenter()).observableTransformer();
    snackbar.removeCallback(snackbarCallback);
    openCityPicker();
  }

  private class SnackbarCallback extends Snackbar.Callback {
    @Override
    public void onDismissed(Snackbar transientBottomBar, int event) {
      super.onDismissed(transientBottomBar, event);
      // Dismissal can arrive after the fragment has detached, and then the presenter is not
      // called.
      if (isAdded()) {
        ((SplashPresenter) getPresenter()).singleTransformer();
      }
    }
  }
}
