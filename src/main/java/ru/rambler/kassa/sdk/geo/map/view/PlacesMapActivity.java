/*
 * Shows a map of venues by wrapping each place in a place-only OrderSummary and handing the list
 * to a CinemaMapFragment through the intent extras.
 */
package ru.rambler.kassa.sdk.geo.map.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.sdk.BaseActivity;
import ru.rambler.kassa.sdk.domain.vo.OrderSummary;
import ru.rambler.kassa.sdk.domain.vo.Place;

/** The venues of a list on a map. */
public class PlacesMapActivity extends BaseActivity {

    public static void start(Activity activity, List<Place> places) {
        // CinemaMapFragment reads its places as the schedule list of its arguments.
        ArrayList<OrderSummary> schedules = new ArrayList<>();
        for (Place place : places) {
            schedules.add(new OrderSummary.Builder().withPlace(place).build());
        }
        // ArrayList is Serializable, so the list goes in as a Serializable extra and every
        // OrderSummary in it must serialize.
        activity.startActivity(new Intent(activity, PlacesMapActivity.class).putExtra("schedule_list", schedules));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the earlier fragment, so a new one is
        // added only on first creation; the whole intent extras become its arguments.
        if (savedInstanceState == null) {
            CinemaMapFragment fragment = new CinemaMapFragment();
            fragment.setArguments(getIntent().getExtras());
            showFragment(fragment);
        }
    }
}
