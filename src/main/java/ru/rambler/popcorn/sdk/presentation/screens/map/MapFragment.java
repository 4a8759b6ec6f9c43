/*
 * Shows venues as markers on a Google map and opens a venue's card when its info window is tapped.
 * newInstance stores the venue list and type in the arguments, and onCreate copies the list into
 * the static places list and sets the activity title from the type. onViewCreated adds or reuses a
 * SupportMapFragment and requests the map through MapReadyCallback, which stores the map, styles
 * it and calls setupMap. setupMap positions the camera, installs the info-window adapter and click
 * listener, and adds a marker for each venue that has coordinates. Each Marker-to-Venue pair is
 * recorded in markerPlaces for the adapter and MarkerClickListener to look up.
 */
package ru.rambler.popcorn.sdk.presentation.screens.map;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.kassa.base.MvpFragment;
import ru.rambler.kassa.sdk.ui3.UiUtils;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.location.repository.LocationPermissions;
import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.details.MapHelper;

public class MapFragment extends MvpFragment implements OnMapReadyCallback, MapView {

  public static final String EXTRA_PLACES = "extra_places";
  public static final String EXTRA_TYPE = "extra_type";
  // Shared between instances, refilled from the arguments in onCreate
  private static final List<Venue> places = new ArrayList<>();
  /**
   * Supplies the point that setupMap centers the camera on.
   */
  @Inject
  CityLocator mapSettings;
  @Inject
  LocationPermissions mapHelper;
  @Inject
  MapHelper markerRenderer;
  /**
   * Stays null until MapReadyCallback assigns it, and setupMap relies on it being set.
   */
  GoogleMap googleMap;
  /**
   * Filled in setupMap. Its keys are the Marker objects returned by addMarker, so lookups succeed
   * only for markers added there.
   */
  final Map<Marker, Venue> markerPlaces = new HashMap<>();

  public static MapFragment newInstance(String type, ArrayList<Venue> places) {
    MapFragment fragment = new MapFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable(EXTRA_PLACES, places);
    bundle.putString(EXTRA_TYPE, type);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments without a places list leave both places and the title unchanged; only a missing
    // arguments Bundle clears the title.
    if (getArguments() != null) {
      if (getArguments().getSerializable(EXTRA_PLACES) != null) {
        // Clearing first keeps venues from an earlier fragment out of this map.
        places.clear();
        places.addAll((ArrayList<Venue>) getArguments().getSerializable(EXTRA_PLACES));
        setTitleForType(getArguments().getString(EXTRA_TYPE));
      }
    } else {
      resetTitle();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.fragment_map, container, false);
    ButterKnife.bind(this, view);
    // Injection happens before onViewCreated requests the map, so markerRenderer, mapSettings and
    // mapHelper are already set when MapReadyCallback and setupMap use them.
    ComponentHolder.getComponent().inject(this);
    return view;
  }

  @Override
  public void onViewCreated(View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Reusing the child found by tag "map" avoids stacking a second map fragment when the view is
    // recreated while the child manager still holds the first.
    SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentByTag("map");
    if (mapFragment == null) {
      mapFragment = new SupportMapFragment();
      FragmentTransaction ft = getChildFragmentManager().beginTransaction();
      ft.add(R.id.container, mapFragment, "map");
      ft.commit();
      // Runs the commit immediately instead of leaving it queued.
      getChildFragmentManager().executePendingTransactions();
    }
    mapFragment.getMapAsync(MapReadyCallback.create(this));
  }

  @Override
  public BasePresenter createPresenter() {
    return providePresenter();
  }

  public MapPresenter providePresenter() {
    return ComponentHolder.getComponent().getMapPresenter();
  }

  /**
   * The map is delivered through MapReadyCallback instead, so this override does nothing.
   */
  @Override
  public void onMapReady(GoogleMap googleMap) {
  }

  /**
   * Must run only after googleMap is assigned; MapReadyCallback assigns it and then calls this.
   */
  final void setupMap() {
    mapHelper.enableMyLocation(googleMap, getActivity());
    UiSettings settings = googleMap.getUiSettings();
    settings.setZoomControlsEnabled(true);
    settings.setMyLocationButtonEnabled(true);
    CameraUpdate cu = buildCameraUpdate(mapSettings.getLatLng());
    googleMap.moveCamera(cu);
    // Returning null from getInfoWindow keeps the default window frame, and getInfoContents fills
    // it with the marker title as the header and the venue name in tvAdress.
    googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
      @Override
      public View getInfoWindow(Marker marker) {
        return null;
      }

      @Override
      public View getInfoContents(Marker marker) {
        Venue place = markerPlaces.get(marker);
        View v = View.inflate(getActivity(), R.layout.item_map_info, null);
        UiUtils.setTextById(v, R.id.tvHeader, marker.getTitle());
        UiUtils.setTextById(v, R.id.tvAdress, place.getName());
        return v;
      }
    });
    googleMap.setOnInfoWindowClickListener(MarkerClickListener.create(this));
    for (Venue place : places) {
      double lat = place.getLatitude();
      double lng = place.getLongitude();
      // Venues without coordinates get no marker
      if (lat == 0 && lng == 0) {
        continue;
      }
      LatLng l = new LatLng(lat, lng);
      // The website becomes the snippet and the venue title becomes the marker title.
      MarkerOptions options = new MarkerOptions().position(l).snippet(place.getWebsite()).title(place.getTitle());
      // markerRenderer receives the options before the marker is created, so any change it makes
      // to them appears on the map.
      markerRenderer.addMarker(options, place);
      Marker mapMarker = googleMap.addMarker(options);
      markerPlaces.put(mapMarker, place);
    }
  }

  /**
   * Centers on the given point at zoom 11, north up (bearing 0) and flat (tilt 0); setupMap passes
   * the point from mapSettings.
   */
  public CameraUpdate buildCameraUpdate(LatLng myLocation) {
    CameraPosition position = new CameraPosition.Builder()
      .target(myLocation)
      .zoom(11f)
      .bearing(0)
      .tilt(0)
      .build();
    return CameraUpdateFactory.newCameraPosition(position);
  }

  /**
   * "cinemas", "theaters" and "concerthalls" each get their own title; "eventplaces" and any other
   * value share map_screen_places.
   */
  private void setTitleForType(String type) {
    switch (type) {
      case "cinemas":
        getActivity().setTitle(getString(R.string.map_screen_cinema));
        break;
      case "theaters":
        getActivity().setTitle(getString(R.string.map_screen_theatre));
        break;
      case "concerthalls":
        getActivity().setTitle(getString(R.string.map_screen_concert_hall));
        break;
      case "eventplaces":
        getActivity().setTitle(getString(R.string.map_screen_places));
        break;
      default:
        getActivity().setTitle(getString(R.string.map_screen_places));
        break;
    }
  }

  /**
   * Used when the fragment has no arguments.
   */
  private void resetTitle() {
    getActivity().setTitle("");
  }
}
