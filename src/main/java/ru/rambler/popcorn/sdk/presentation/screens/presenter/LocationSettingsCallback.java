/*
 * Play services result callback that hands a location settings result back to the splash fragment,
 * which then decides whether to start a resolution. The cast assumes every result given to it is a
 * LocationSettingsResult.
 */
package ru.rambler.popcorn.sdk.presentation.screens.presenter;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationSettingsResult;

final class LocationSettingsCallback implements ResultCallback {
  private final SplashFragment fragment;

  private LocationSettingsCallback(SplashFragment fragment) {
    this.fragment = fragment;
  }

  public static ResultCallback create(SplashFragment fragment) {
    return new LocationSettingsCallback(fragment);
  }

  @Override
  public void onResult(Result k) {
    fragment.handleLocationSettings((LocationSettingsResult) k);
  }
}
