/*
 * A layout that picks which location prompt to show: the caller's own location view, a permission
 * prompt, a location-services prompt or a failure view. refresh hides everything and, when the geo
 * feature is on, checkLocation chooses one from the selected city, the current fix, the permission
 * and whether location services are on. A static flag records that a prompt was shown, so a later
 * refresh with location on starts a new lookup with a progress dialog and reports success to the
 * listener. Buttons open app settings, location settings or the city picker.
 */
package ru.rambler.kassa.sdk.geo.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import rx.functions.Action1;
import rx.Subscription;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.SdkGlobals;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.kassa.sdk.geo.dialog.ProgressDialogs;
import ru.rambler.kassa.sdk.geo.citypicker.CitiesActivity;
import ru.rambler.kassa.sdk.geo.location.CityLocator;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.geo.location.LocationPermissions;

/**
 * Удалить
 */
@Deprecated
public class GeoWidget extends LinearLayout implements View.OnClickListener{

  /**
   * Called after a requested location lookup succeeds, once the widget has refreshed.
   */
  public interface OnGeoChangeListener {
    void onLocationReady();
  }

  /**
   * Static, so it is shared by every widget; set when the permission or location-services prompt
   * is shown and cleared when a lookup answers.
   */
  private static boolean dialogShown;

  /*package*/ CityLocator locationProvider;
  /*package*/ LocationPermissions locationPermissions;
  /*package*/ CityRepository geoSettings;


  private OnGeoChangeListener geoChangeListener;
  private View permissionView;
  private View gpsView;
  private View failView;
  private View locationView;
  private TextView gpsInfoText;
  private ProgressDialog progressDialog;
  private Subscription subscription;

  public GeoWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public void setGeoChangeListener(OnGeoChangeListener geoChangeListener) {
    this.geoChangeListener = geoChangeListener;
  }

  public static void resetDialogShown() {
    dialogShown = false;
  }

  /**
   * The caller's view, shown when no prompt is needed; it may stay null, and then its visibility
   * changes are skipped.
   */
  public void setLocationView(View view) {
    locationView = view;
  }

  public void refresh() {
    hideAllViews();
    if (SdkGlobals.FeatureFlags.isGeoEnabled()) {
      checkLocation();
    } else if (locationView instanceof Spinner) {
      locationView.setVisibility(View.GONE);
    }
  }
  private void checkLocation() {
    Location current = locationProvider.getLocation();
    City selected = geoSettings.loadSelectedCity();
    // A city counts as chosen only if its type is 1, and a fix counts as valid only with such a
    // city and a latitude above 0.
    boolean cityChosen = selected != null && selected.getType() == 1;
    boolean isLocationValid = cityChosen && current != null && current.getLatitude() > 0;
    boolean hasPermission = locationPermissions.hasPermission();

    // Without a chosen city nothing else is checked and the location view is shown.
    if (!cityChosen) {
      setLocationViewVisibility(View.VISIBLE);
    } else if (hasPermission) {
      if (!locationPermissions.isLocationEnabled()) {
        if (isLocationValid) {
          setLocationViewVisibility(View.VISIBLE);
        } else {
          // Example: city chosen, permission held, location off, no valid fix: the
          // location-services prompt appears and the flag is set, so the next refresh after
          // location is switched on goes to requestLocation.
          GeoWidget.dialogShown = true;
          gpsView.setVisibility(View.VISIBLE);
        }
      } else {
        // The flag means a prompt was shown earlier, so a new lookup is started instead of
        // trusting the stored fix.
        if (dialogShown) {
          locationProvider.refreshLocation();
          requestLocation();
        } else{
          if (isLocationValid) {
            setLocationViewVisibility(View.VISIBLE);
          } else{
            failView.setVisibility(View.VISIBLE);
          }
        }
      }
    } else {
      GeoWidget.dialogShown = true;
      permissionView.setVisibility(View.VISIBLE);
    }
  }

  private void requestLocation() {
    // The dialog is closed by hideAllViews when a result arrives.
    progressDialog = ProgressDialogs.show(getContext());
    locationProvider.refreshLocation();
    // Each value from onLocationError is cast to Boolean: false shows the failure view, true
    // refreshes and notifies the listener. Both paths clear the static flag first, so that refresh
    // does not start another lookup.
    subscription = locationProvider.onLocationError().subscribe(
            new Action1() {
              @Override
              public void call(Object o) {
                onLocationResult((Boolean) o);
              }
              public void onLocationResult(Boolean ready) {
                hideAllViews();
                if (!ready) {
                  GeoWidget.resetDialogShown();
                  failView.setVisibility(View.VISIBLE);
                } else {
                  GeoWidget.resetDialogShown();
                  // Without a listener, a successful lookup leaves every view hidden.
                  if (geoChangeListener != null) {
                    refresh();
                    geoChangeListener.onLocationReady();
                  }
                }
              }
            }
    );
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Only the most recent subscription is held, so only it is released here.
    if (subscription != null) {
      subscription.unsubscribe();
    }
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.turnOnButton) {
      locationPermissions.openAppSettings();
    } else if (id == R.id.turnOffButton) {
      // The cast needs the widget to live in an Activity context; turnOffButton sits in all three
      // prompts and opens the city picker from each.
      Activity activity = (Activity) getContext();
      activity.startActivity(CitiesActivity.newIntent(activity));
    } else if (id == R.id.turnOnButtonGPS) {
      locationPermissions.openLocationSettings();
    }
  }

  public void setGPSItemName(int name_item) {
    Context context = getContext();
    // name_item is a string resource id inserted into the geolocation_gps format.
    gpsInfoText.setText(String.format(context.getString(R.string.geolocation_gps), context.getString(name_item)));
  }

  private void initViews() {
    // Injection runs first, so the locator, permissions and repository are set before refresh can
    // be called.
    SdkComponentHolder.getComponent().inject(this);
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflated without a parent and then added as this layout's child; the three prompt views live
    // inside it.
    View root = inflater.inflate(R.layout.geo_location_turn_root, null);

    permissionView = root.findViewById(R.id.viewPermission);
    permissionView.findViewById(R.id.turnOnButton).setOnClickListener(this);
    permissionView.findViewById(R.id.turnOffButton).setOnClickListener(this);

    gpsView = root.findViewById(R.id.viewGPS);
    gpsView.findViewById(R.id.turnOnButtonGPS).setOnClickListener(this);
    gpsView.findViewById(R.id.turnOffButton).setOnClickListener(this);
    gpsInfoText = (TextView) gpsView.findViewById(R.id.tvGPSInfo);

    failView = root.findViewById(R.id.viewGeoFail);
    failView.findViewById(R.id.turnOffButton).setOnClickListener(this);

    addView(root);
  }

  private void hideAllViews() {
    setLocationViewVisibility(View.GONE);
    permissionView.setVisibility(View.GONE);
    gpsView.setVisibility(View.GONE);
    failView.setVisibility(View.GONE);
    dismissProgress();
  }

  private void dismissProgress() {
    // Cancels only a showing dialog and then drops the reference.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.cancel();
      progressDialog = null;
    }
  }

  private void setLocationViewVisibility(int visibility) {
    if (locationView != null) {
      locationView.setVisibility(visibility);
    }
  }
}
