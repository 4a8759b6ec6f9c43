/*
 * Hosts the bonus-card screen. It inflates the shared base layout, receives its theme dispatcher
 * by injection, sets up the toolbar as the action bar with a home button and a tinted navigation
 * icon, and places a BonusCardFragment carrying the key from the launching intent. Last, it asks
 * the dispatcher for a color scheme, which comes back through onResult and recolors the toolbar.
 */
package ru.rambler.buyticket.presentation.screens.bonus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.data.vo.theme.ColorScheme;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.utils.ConditionalDispatcher;
import ru.rambler.buyticket.utils.IconTint;
import ru.rambler.kassa.base.BaseActivity;

public class BonusCardActivity extends BaseActivity implements ConditionalDispatcher.Listener {

  private Toolbar toolbar;

  ConditionalDispatcher themeManager;

  /**
   * The string stored under extra_order_key is what onCreate reads back and passes to the fragment
   * as its order key.
   */
  public static Intent newIntent(Context context, Trip trip) {
    Intent intent = new Intent(context, BonusCardActivity.class);
    intent.putExtra("extra_order_key", trip.getTitle());
    return intent;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.layout_base_activity);
    // Injection must come before the dispatch call at the end of onCreate, which uses the injected
    // themeManager.
    MainComponentHolder.getMainComponent().injectBonusCardActivity(this);

    toolbar = (Toolbar) findViewById(R.id.toolbar);

    String orderKey = getIntent().getStringExtra("extra_order_key");

    setSupportActionBar(toolbar);
    enableHomeButton();

    replaceFragment(BonusCardFragment.newInstance(orderKey));

    IconTint.setNavigationIconTint(toolbar,
        getResources().getColor(R.color.toolbar_navigation_icon_color));

    // This call comes after the toolbar is found, because onResult writes the scheme's colors into
    // toolbar.
    themeManager.dispatch(this);
  }

  @Override public void onResult(ColorScheme scheme) {
    toolbar.setBackgroundColor(scheme.getBackgroundColor());
    toolbar.setTitleTextColor(scheme.getTextColor());
    toolbar.setSubtitleTextColor(scheme.getTextColor());
  }
}
