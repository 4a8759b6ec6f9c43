package ru.rambler.popcorn.sdk.presentation.screens.presenter;

import com.google.android.gms.common.api.k;
import com.google.android.gms.common.api.l;
import com.google.android.gms.location.LocationSettingsResult;

/**
 * Forwards the location settings result to the fragment; the result is cast to
 * LocationSettingsResult.
 */
final class LocationSettingsCallback implements l {
  private final SplashFragment fragment;

  private LocationSettingsCallback(SplashFragment fragment) {
    this.fragment = fragment;
  }

  public static l create(SplashFragment fragment) {
    return new LocationSettingsCallback(fragment);
  }

  @Override
  public void a(k k) {
    fragment.handleLocationSettings((LocationSettingsResult) k);
  }
}
