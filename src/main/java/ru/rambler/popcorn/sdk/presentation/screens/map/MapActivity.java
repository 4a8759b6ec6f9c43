/*
 * Opens a map screen for a list of venues and tints its toolbar. A caller uses start, which packs
 * the venues and a type string into a nested Bundle under the "places" extra and launches this
 * activity for a result. onCreate unpacks that Bundle and hands both values to a new MapFragment,
 * then asks the injected ResultHolder to dispatch, which reports theme colors back through
 * onResult. Injection in onCreate has to run before resultHolder.dispatch, because resultHolder is
 * unset until then.
 */
package ru.rambler.popcorn.sdk.presentation.screens.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.rambler.buyticket.utils.IconTint;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.data.config.ThemeColors;
import ru.rambler.popcorn.sdk.data.config.ThemeStyle;
import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.screens.base.ResultActivity;

public class MapActivity extends ResultActivity implements ResultHolder.ResultCallback {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @Inject
  ResultHolder resultHolder;

  /**
   * A null list becomes an empty ArrayList, so an intent built here always carries a list under
   * "places"; copying into an ArrayList makes the list Serializable whatever List type the caller
   * passed.
   */
  public static void start(Activity context, String type, List<Venue> places) {
    Intent intent = new Intent(context, MapActivity.class);
    Bundle bundle = new Bundle();
    if (places != null) {
      bundle.putSerializable("places", new ArrayList<>(places));
    } else {
      bundle.putSerializable("places", new ArrayList<Venue>());
    }
    bundle.putString("type", type);
    intent.putExtra("places", bundle);
    // The Bundle travels as one extra, not as separate extras; 890 is the request code the
    // launching activity gets back in onActivityResult.
    context.startActivityForResult(intent, 890);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_map);
    ButterKnife.bind(this);
    ComponentHolder.getComponent().inject(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // Intents from start always carry "places"; the else branch handles other intents by reading a
    // top-level "type" extra and showing no venues.
    if (getIntent().hasExtra("places")) {
      ArrayList<Venue> venues = (ArrayList<Venue>) getIntent().getBundleExtra("places")
          .getSerializable("places");
      replaceFragment(MapFragment.newInstance(getIntent().getBundleExtra("places")
          .getString("type"), venues));
    } else {
      replaceFragment(MapFragment.newInstance(getIntent().getStringExtra("type"), new ArrayList<Venue>()));
    }
    IconTint.setNavigationIconTint(toolbar, getResources().getColor(R.color.toolbar_navigation_icon_color));
    resultHolder.dispatch(this);
  }

  /**
   * Only the toolbar background and title text colors change here; style is ignored.
   */
  @Override
  public void onResult(ThemeColors colors, ThemeStyle style) {
    toolbar.setBackgroundColor(colors.getToolbarColor());
    toolbar.setTitleTextColor(colors.getToolbarTextColor());
  }
}
