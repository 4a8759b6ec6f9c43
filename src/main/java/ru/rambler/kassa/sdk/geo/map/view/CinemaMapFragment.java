/*
 * Shows the places from a passed schedule list as markers on a map and reacts to taps on their
 * info windows. onCreate injects the locator, permission helper and marker factory, and
 * onCreateView reads the arguments and asks for the map. Once the map is ready, setUpMap centres
 * the camera, installs the info window adapter and builds one address and one marker per schedule.
 * Each marker's snippet carries "fxd:" plus its list index, so schedules, addresses and markers
 * share positions. A tap either opens the matching place in CinemaActivity or finishes the host
 * activity with RESULT_OK.
 */
package ru.rambler.kassa.sdk.geo.map.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.CinemaActivity;
import ru.rambler.kassa.sdk.SdkGlobals;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.domain.vo.OrderSummary;
import ru.rambler.kassa.sdk.domain.vo.Place;
import ru.rambler.kassa.sdk.domain.vo.Seat;
import ru.rambler.kassa.sdk.geo.location.CityLocator;
import ru.rambler.kassa.sdk.geo.location.LocationPermissions;
import ru.rambler.kassa.sdk.geo.map.MarkerFactory;
import ru.rambler.kassa.sdk.ui3.AppUtils;
import ru.rambler.kassa.sdk.ui3.UiUtils;

/**
 * TODO: Удалить
 */
@Deprecated
public class CinemaMapFragment extends SupportMapFragment implements GoogleMap.OnInfoWindowClickListener {

  /*package*/ CityLocator locationProvider;
  /*package*/ LocationPermissions locationPermissions;
  /*package*/ MarkerFactory markerFactory;

  private List<Address> addresses;
  private GoogleMap googleMap;
  /**
   * Static, so the starting zoom is shared by every instance of this fragment.
   */
  private static float zoom = 10;
  private LayoutInflater inflater;

  private List<OrderSummary> schedules;
  private long cinemaDate;
  private long eventId;
  private long startDate;

  /**
   * 0 selects the cinema marker icon; any other value selects the theatre icon.
   */
  private int placeType = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the injected fields here, so they are set before onCreateView and the map callback use
    // them.
    SdkComponentHolder.getComponent().inject(this);
  }

  @Override
  public void onInfoWindowClick(Marker cinema) {
    // Markers without a snippet are ignored on click.
    if (cinema.getSnippet() != null) {
      finishWithResult(cinema);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    setHasOptionsMenu(true);
    View v = super.onCreateView(inflater, container, savedInstanceState);
    // Kept for building info windows later; it is set before getMapAsync, so it exists when the
    // map callback fires.
    this.inflater = inflater;

    Bundle args = this.getArguments();
    // Each key is optional: a missing key keeps the field default (0, or null for schedules), and
    // these values are passed on unchanged when a place is opened.
    if (args != null) {

      if (args.containsKey("schedule_list")) {
          Serializable serializable = args.getSerializable("schedule_list");
          // Anything that is not a List leaves schedules null, and then no markers are built; the
          // element type is not checked.
          if (serializable instanceof List){
            //noinspection unchecked
            schedules = (List<OrderSummary>) serializable;
          }
      }
      if (args.containsKey("place_type")) {
        placeType = args.getInt("place_type");
      }
      if (args.containsKey("date")) {
        cinemaDate = args.getLong("date");
      }
      if (args.containsKey("event_id")) {
        eventId = args.getLong("event_id");
      }
      if (args.containsKey("start_date")) {
        startDate = args.getLong("start_date");
      }
    }

    getMapAsync(new OnMapReadyCallback() {
      @Override
      public void onMapReady(GoogleMap googleMap) {
        // The factory gets the map before setUpMap adds markers that use its icons.
        markerFactory.attachMap(googleMap);
        CinemaMapFragment.this.setUpMap(googleMap);
      }
    });
    return v;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Turns on the my-location layer only once the map exists and the permission is now held; the
    // request code is not checked.
    if (googleMap != null && locationProvider.hasLocationPermission()) {
      googleMap.setMyLocationEnabled(true);
    }
  }

  private void setUpMap(GoogleMap googleMap) {
    this.googleMap = googleMap;

    // Centres on the locator's current point before any markers are added.
    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(locationProvider.getLatLng(), zoom));
    locationPermissions.enableMyLocation(googleMap, getActivity());

    googleMap.getUiSettings().setZoomControlsEnabled(true);
    googleMap.setOnInfoWindowClickListener(this);
    googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
      @Override
      public View getInfoWindow(Marker arg0) {
        // Returning null here lets the map draw its default frame around getInfoContents.
        return null;
      }

      @Override
      public View getInfoContents(Marker aMarker) {
        View v;
        String tag = aMarker.getSnippet();
        // Snippets starting with "def:" or "fxd:" get a data window and any other snippet gets a
        // loading layout; markers added here use "fxd:", which maps to a schedule index.
        if (MarkerTags.isIndexTag(tag)) {
          if (MarkerTags.hasTagPrefix(tag, "fxd:")) {
            v = buildCinemaWindow(aMarker, tag);
          } else {
            // For "def:" tags the window shows the title and the text after the prefix.
            v = buildPlaceWindow(aMarker, tag);
          }
        } else {
          v = View.inflate(getActivity(), R.layout.view_info_window_location_loading, null);
        }
        return v;
      }
    });

    buildAddresses();
  }

  private View buildPlaceWindow(Marker marker, String tag) {
    String caption = MarkerTags.stripTagPrefix(tag);
    View view = inflater.inflate(R.layout.view_info_window_location, null);
    UiUtils.setTextById(view, android.R.id.text1, marker.getTitle());
    UiUtils.setTextById(view, android.R.id.text2, caption);
    return view;
  }

  private View buildCinemaWindow(Marker marker, String tag) {
    int index = MarkerTags.parseTagIndex(tag);
    // The index from the snippet is the position in schedules, because addMarkers numbers markers
    // in the order buildAddresses reads the schedules; a malformed index throws.
    OrderSummary schedule = schedules.get(index);
    View view = inflater.inflate(R.layout.view_info_window_cinemas, null);
    UiUtils.setTextById(view, android.R.id.text1, marker.getTitle());
    UiUtils.setTextById(view, android.R.id.text2, tag);
    return fillSchedule(view, schedule);
  }

  /**
   * Fills lnScheduleRoot with up to four slots from the first listed day, two per inflated row
   * (session1, session2). Each seat's getPrice value times 1000 is used as milliseconds to find
   * its day of month, and the loop stops at the first seat on another day or at index 4. Example:
   * six seats on one day give rows [0,1] and [2, "+ еще 3"]; three seats with the third on a new
   * day give only row [0,1].
   */
  private View fillSchedule(View view, OrderSummary schedule) {
    if (schedule != null) {
      List<Seat> sessions = schedule.getSeats();
      if (sessions != null && !sessions.isEmpty()) {
        LinearLayout scheduleRoot = (LinearLayout) view.findViewById(R.id.lnScheduleRoot);
        View scheduleDay = null;
        Calendar cal = Calendar.getInstance();
        int size = sessions.size();
        // More than four seats means the fourth slot becomes a counter instead of a time.
        boolean hasMore = size > 4;
        int currentDay = -1;
        boolean addNew = true;
        for (int i = 0; i < size; i++) {
          Seat session = sessions.get(i);
          cal.setTime(new Date(session.getPrice() * 1000L));
          int day = cal.get(Calendar.DAY_OF_MONTH);
          // -1 marks that no day has been read yet; the first seat fixes the day all later seats
          // must match.
          if (currentDay != -1) {
            if (currentDay == day) {
              // Продолжаем заполнять тот же день
              if (i >= 4) {
                break;
              }
            } else {
              break;
            }
          } else {
            currentDay = day;
          }

          // addNew alternates, so steps 0 and 2 inflate a new row and steps 1 and 3 fill that
          // row's second slot.
          if (addNew) {
            scheduleDay = inflater.inflate(R.layout.item_cinema_time_on_map, null);
            scheduleRoot.addView(scheduleDay);
            addNew = false;
            TextView time = (TextView) scheduleDay.findViewById(R.id.session1);
            time.setText(session.getCode());
            time.setVisibility(View.VISIBLE);
          } else {
            // i is 3 here only as the second slot of the second row, so the counter of seats
            // beyond the first three replaces the fourth time.
            if (hasMore && i == 3) {
              TextView time = (TextView) scheduleDay.findViewById(R.id.info);
              time.setText("+ еще " + (size - 3));
              time.setVisibility(View.VISIBLE);
              addNew = true;
            } else {
              TextView time = (TextView) scheduleDay.findViewById(R.id.session2);
              time.setText(session.getCode());
              time.setVisibility(View.VISIBLE);
              addNew = true;
            }
          }
        }
      }
    }
    return view;
  }

  private void buildAddresses() {
    // With the map feature off, addresses stays null, so no markers are added and clicks never
    // match a place.
    if (SdkGlobals.FeatureFlags.isMapEnabled()) {
      addresses = new ArrayList<>();
      if (schedules != null) {
        for (OrderSummary schedule : schedules) {
          // One Address per schedule, in list order, so addresses.get(i) pairs with
          // schedules.get(i).
          Address address = new Address(Locale.ROOT);
          address.setLatitude(schedule.getPlace().getLat());
          address.setLongitude(schedule.getPlace().getLng());
          address.setFeatureName(schedule.getPlace().getTitle());
          addresses.add(address);
        }
        addMarkers(addresses);
      }
    }
  }

  private void addMarkers(List<Address> addresses) {
    if (addresses != null) {
      boolean mapType = placeType == 0;
      // One icon bitmap is created and reused for every marker.
      Bitmap bitmap = markerFactory.createIcon(
              new Place.PlaceBuilder().withType(mapType ? Place.PlaceType.CINEMA.str() : Place.PlaceType.THEATRE.str()).build()
      );

      int size = addresses.size();
      for (int index = 0; index < size; index++) {
        Address address = addresses.get(index);
        LatLng latlng = new LatLng(address.getLatitude(), address.getLongitude());

        MarkerOptions marker = new MarkerOptions().position(latlng)
                .title(getAddressTitle(address))
                .snippet("fxd:" + String.valueOf(index));

        markerFactory.applyIcon(marker, bitmap);
        // googleMap is set by setUpMap before this runs, since markers are only added from there.
        googleMap.addMarker(marker);
      }
    }
  }

  /**
   * Helpers for marker snippets made of a "def:" or "fxd:" prefix followed by text; both prefixes
   * share one length.
   */
  private static class MarkerTags {

    interface TagPrefixes {
      /**
       * 4, the length both prefixes have.
       */
      int prefixLength = "def:".length();
    }

    private static boolean hasTagPrefix(String tag, String prefix) {
      // Needs at least one character after the prefix, so "fxd:" alone gives false.
      return !TextUtils.isEmpty(tag) && tag.length() > TagPrefixes.prefixLength && tag.startsWith(prefix);
    }

    private static String stripTagPrefix(String tag) {
      // Returns null for an empty, too short or unprefixed tag; "fxd:12" gives "12".
      return !TextUtils.isEmpty(tag) && tag.length() > TagPrefixes.prefixLength
              && (tag.startsWith("def:") || tag.startsWith("fxd:"))
              ? tag.substring(TagPrefixes.prefixLength) : null;
    }

    private static int parseTagIndex(String tag) {
      String indexStr = stripTagPrefix(tag);
      // A null or empty remainder yields 0; non-digit text makes parseInt throw
      // NumberFormatException.
      return !TextUtils.isEmpty(indexStr) ? Integer.parseInt(indexStr) : 0;
    }

    private static boolean isIndexTag(String tag) {
      return !TextUtils.isEmpty(tag) && tag.length() > TagPrefixes.prefixLength
              && (tag.startsWith("def:") || tag.startsWith("fxd:"));
    }
  }

  /**
   * First tries to open a place at the marker's position; failing that, it finishes the activity
   * with RESULT_OK when the marker has a title or caption and a position, and otherwise does
   * nothing.
   */
  private void finishWithResult(Marker marker) {
    FragmentActivity activity = getActivity();
    String title = marker.getTitle();
    String caption = MarkerTags.stripTagPrefix(marker.getSnippet());
    LatLng position = marker.getPosition();
    if (openCinemaAt(position)) {
      // Этот кинотеатр открыт в новом окне, ничего больше делать не надо
    } else {
      String text = title != null ? title : caption;
      if (text == null || position == null) {
        // Не подходит
      } else {
        // The result is set without a data intent.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
      }
    }
  }

  /**
   * Finds the first address whose coordinates equal the position exactly and opens CinemaActivity
   * for the schedule at the same index, passing the date, event id and start date from the
   * arguments. Returns false when addresses is null or empty or nothing matches; with duplicate
   * coordinates the first one wins.
   */
  private boolean openCinemaAt(LatLng position) {
    boolean result;
    if (addresses != null && !addresses.isEmpty()) {
      int i = 0, size = addresses.size();
      result = false;
      while (i < size) {
        Address addr = addresses.get(i);
        if (addr.getLatitude() == position.latitude && addr.getLongitude() == position.longitude) {
          // Этот кинотеатр открываем
          Place data = schedules.get(i).getPlace();
          Intent intent = new Intent(getActivity(), CinemaActivity.class);
          intent.putExtra("data", data);
          intent.putExtra("info", false);
          intent.putExtra("date", cinemaDate);
          intent.putExtra("event_id", eventId);
          intent.putExtra("start_date", startDate);
          AppUtils.startIntentSafely(getActivity(), intent);
          // True is returned once the start has been attempted.
          result = true;
          break;
        }
        i++;
      }
    } else {
      result = false;
    }
    return result;
  }

  private String getAddressTitle(Address address) {
    return AppUtils.getAddressTitle(address);
  }
}
